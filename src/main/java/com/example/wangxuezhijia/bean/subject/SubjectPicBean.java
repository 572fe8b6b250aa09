/*
 * Mirrors a paged reply as nested plain classes: the top level carries a result string and a data
 * block, the data block a total and a list of entries, and each entry its own list of platforms.
 * The classes only store values through getters and setters. Nothing converts or validates a
 * value, and any field never set keeps its default of null or zero, so callers must check the
 * lists before walking them.
 */
package com.example.wangxuezhijia.bean.subject;

import java.util.List;

/**
 * Reply of the platforms grouped by course and grade, one page.
 */
public class SubjectPicBean {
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
         * Count as the reply states it; nothing compares it with the size of list.
         */
        private int total;
        /**
         * Stays null until setList is called, so code reading a page must not assume a list is
         * present.
         */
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
             * The entry's own id, kept apart from kid.
             */
            private int id;
            private int kid;
            private String kname;
            private String cname;
            /**
             * Null until set, like the page's list; an entry may carry no platforms.
             */
            private List<PlatListBean> platList;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getKid() {
                return kid;
            }

            public void setKid(int kid) {
                this.kid = kid;
            }

            public String getKname() {
                return kname;
            }

            public void setKname(String kname) {
                this.kname = kname;
            }

            public String getCname() {
                return cname;
            }

            public void setCname(String cname) {
                this.cname = cname;
            }

            public List<PlatListBean> getPlatList() {
                return platList;
            }

            public void setPlatList(List<PlatListBean> platList) {
                this.platList = platList;
            }

            /**
             * One platform of an entry: only an id and a name.
             */
            public static class PlatListBean {
                private int id;
                private String name;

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
            }
        }
    }
}
