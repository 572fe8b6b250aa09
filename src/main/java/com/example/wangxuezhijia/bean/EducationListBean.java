/*
 * Models one page of a column's articles: a result string, then a DataBean holding a total and a
 * list of entries with title, source, publish date and link. Reaching an article means calling
 * getData().getList(), and both levels may be null until set.
 */
package com.example.wangxuezhijia.bean;

import java.util.List;

/**
 * Reply of the articles of a column, one page.
 */
public class EducationListBean {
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
         * Separate from list, so it need not equal list.size(); with total 40 and a 10-item list,
         * 30 counted articles are not in this page.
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
            private String title;
            private String source;
            /**
             * Raw text; no date parsing happens here, so sorting by it would be by text.
             */
            private String pubdate;
            /**
             * The article link as plain text, with no format check here.
             */
            private String url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getPubdate() {
                return pubdate;
            }

            public void setPubdate(String pubdate) {
                this.pubdate = pubdate;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
