/*
 * Holds the signed-in dates: result plus a list of DataBean, each wrapping a single content
 * string.
 */
package com.example.wangxuezhijia.bean;

import java.util.List;

/**
 * Reply of the signed-in dates (yyyy-MM-dd).
 */
public class SignDetailsBean {
    private String result;
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The date sits in content as text. Nothing here parses it, so a caller that needs a date
         * object must parse it and handle malformed input.
         */
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
