/*
 * Holds the default-address reply: result and errMsg, plus a DataBean with aid, address,
 * detailAddress, mobilNo and recipients. Callers read getData() first and must branch on null
 * before touching any of its getters.
 */
package com.example.wangxuezhijia.bean;

/**
 * Reply of the user's default address; data is null when there is none.
 */
public class SelectDefaultBean {
    private String result;
    private String errMsg;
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
         * aid is a String, so a caller that needs a number has to parse it and handle a failed
         * parse.
         */
        private String aid;
        /**
         * address and detailAddress are two separate strings with the same names as in
         * OrderListBean's orders, and nothing here joins them.
         */
        private String address;
        private String detailAddress;
        private String mobilNo;
        /**
         * All five fields are String and stay null until set.
         */
        private String recipients;

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public String getMobilNo() {
            return mobilNo;
        }

        public void setMobilNo(String mobilNo) {
            this.mobilNo = mobilNo;
        }

        public String getRecipients() {
            return recipients;
        }

        public void setRecipients(String recipients) {
            this.recipients = recipients;
        }
    }
}
