/*
 * Holds one page of messages of one kind: result, then a DataBean with total and a list of
 * ListBean messages, each holding title, content and createTime. The classes only store and return
 * values.
 */
package com.example.wangxuezhijia.bean;

import java.util.List;

/**
 * Reply of the messages of one kind, one page.
 */
public class SystemBean {
    private String result;
    /**
     * null until set, so getData().getList() throws NullPointerException before setData runs.
     */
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
         * total is set on its own and is not recomputed from list, so the two can differ.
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

        /**
         * One message. All three fields are String, and createTime is kept as text without
         * parsing.
         */
        public static class ListBean {
            private String title;
            private String content;
            private String createTime;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
