/*
 * Holds the column list, each entry an id and a typename. EducationFragmentAdapter turns the
 * typenames, in list order, into page titles.
 */
package com.example.wangxuezhijia.bean;

import java.util.List;

/**
 * Reply of the information columns.
 */
public class EducationTopBean {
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
         * id identifies the column; typename is only its display text.
         */
        private int id;
        private String typename;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }
    }
}
