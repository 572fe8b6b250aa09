/*
 * Models one page of collected items in three levels: a top-level result and errMsg, a DataBean
 * with a total and this page's list, and ListBean entries with pid, name, slogan and logo URL.
 * Reaching an entry means calling getData().getList(), and either level may be null until set.
 */
package com.example.wangxuezhijia.bean;

import java.util.List;

/**
 * Reply of the user's collected platforms, one page.
 */
public class CollectListBean {
    private String result;
    private String errMsg;
    /**
     * Null until setData runs, so getData().getList() needs both levels checked.
     */
    private DataBean data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Stored apart from list, so it need not equal list.size(); with total 23 and a 10-item
         * list, 13 counted items are not in this page.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * pid, not id, is the identifier field of each entry; 0 when unset.
             */
            private int pid;
            private String name;
            private String slogan;
            private String logoUrl;

            public int getPid() {
                return pid;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSlogan() {
                return slogan;
            }

            public void setSlogan(String slogan) {
                this.slogan = slogan;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }
        }
    }
}
