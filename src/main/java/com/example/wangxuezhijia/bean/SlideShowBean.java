/*
 * Holds the home banner reply: result plus a list of DataBean, each pairing a litpic string with a
 * description string. Nothing is checked or derived.
 */
package com.example.wangxuezhijia.bean;

import java.util.List;

/**
 * Reply of the home banner: images and the pages they open.
 */
public class SlideShowBean {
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
         * litpic and description are set independently, so one can be null while the other is not.
         */
        private String litpic;
        private String description;

        public String getLitpic() {
            return litpic;
        }

        public void setLitpic(String litpic) {
            this.litpic = litpic;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
