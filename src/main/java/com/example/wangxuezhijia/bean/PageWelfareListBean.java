/*
 * Holds the platforms of one product: result and a list of DataBean, each with an int id, a name
 * and a logoUrl string. The class only stores what its setters get.
 */
package com.example.wangxuezhijia.bean;

import java.util.List;

/**
 * Reply of the platforms of a product.
 */
public class PageWelfareListBean {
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
         * id is an int and reads 0 if never set, so 0 cannot mark a missing id apart from a real
         * one.
         */
        private int id;
        private String name;
        /**
         * logoUrl is kept as a raw string; nothing here checks its form.
         */
        private String logoUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }
    }
}
