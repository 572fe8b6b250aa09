/*
 * Holds the shop banner reply: result plus a list of DataBean, each holding a single litpic
 * string.
 */
package com.example.wangxuezhijia.bean;

import java.util.List;

/**
 * Reply of the shop's banner images.
 */
public class ShopBannerBean {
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
         * The only field of an entry; a banner whose litpic was never set yields null from
         * getLitpic().
         */
        private String litpic;

        public String getLitpic() {
            return litpic;
        }

        public void setLitpic(String litpic) {
            this.litpic = litpic;
        }
    }
}
