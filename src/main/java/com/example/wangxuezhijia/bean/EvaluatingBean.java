/*
 * Models one page of filtered platforms: a result string, then a DataBean with a total and a list
 * of entries carrying id, name, logo URL and a basic text. HotSubjectBean extends it, so both
 * replies share this shape. Reaching an entry means calling getData().getList(), with both levels
 * possibly null.
 */
package com.example.wangxuezhijia.bean;

import java.util.List;

/**
 * Reply of the filtered platform list, one page.
 */
public class EvaluatingBean {
    private String result;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Separate from list, so it need not equal list.size(); with total 25 and a 10-item list,
         * 15 counted platforms are not in this page.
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
             * 0 is also the unset default, so a missing id looks like id 0.
             */
            private int id;
            private String name;
            private String logoUrl;
            /**
             * A plain string that this class does not parse.
             */
            private String basic;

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

            public String getBasic() {
                return basic;
            }

            public void setBasic(String basic) {
                this.basic = basic;
            }
        }
    }
}
