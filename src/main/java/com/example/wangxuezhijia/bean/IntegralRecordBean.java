/*
 * Holds one reply of the points history as plain properties: result and errMsg at the top, and a
 * nested IntegralBean with a total and a list of ListBean entries. Nothing here parses or checks
 * anything. Each setter stores its argument and each getter returns that same reference or value.
 * A caller therefore reads getIntegral() and then getList(), and must handle null at either step.
 */
package com.example.wangxuezhijia.bean;

import java.util.List;

/**
 * Reply of the points history; the page is under "integral".
 */
public class IntegralRecordBean {
    private String result;
    private String errMsg;
    /**
     * Stays null until setIntegral is called with an object, so getIntegral().getList() throws
     * NullPointerException before that.
     */
    private IntegralBean integral;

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

    public IntegralBean getIntegral() {
        return integral;
    }

    public void setIntegral(IntegralBean integral) {
        this.integral = integral;
    }

    public static class IntegralBean {
        private int total;
        /**
         * The list is stored and returned by reference, so changes made through getList() are seen
         * by everyone holding this bean.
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
             * Both ints read 0 when never set, so a 0 cannot be told apart from a value that was
             * never given.
             */
            private int jifenType;
            private int numb;
            private String createTime;
            private String jifenDetails;

            public int getJifenType() {
                return jifenType;
            }

            public void setJifenType(int jifenType) {
                this.jifenType = jifenType;
            }

            public int getNumb() {
                return numb;
            }

            public void setNumb(int numb) {
                this.numb = numb;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getJifenDetails() {
                return jifenDetails;
            }

            public void setJifenDetails(String jifenDetails) {
                this.jifenDetails = jifenDetails;
            }
        }
    }
}
