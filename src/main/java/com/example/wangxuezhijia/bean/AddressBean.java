/*
 * Holds an address-list reply as a result string plus a list of DataBean rows, each carrying an
 * id, region text, street detail, phone, recipient and a status code. Every field is a plain
 * mutable holder with no validation; unset strings and the list stay null and unset ints stay 0.
 */
package com.example.wangxuezhijia.bean;

import java.util.List;

/**
 * Reply of the user's addresses.
 */
public class AddressBean {
    private String result;
    /**
     * Null until setData runs, so code that iterates it needs a null check.
     */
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
         * aid identifies the address; since 0 is also the unset default, a missing id cannot be
         * told from id 0.
         */
        private int aid;
        private String address;
        private String detailAddress;
        /**
         * Kept as a String, so leading zeros and a plus sign survive.
         */
        private String mobilNo;
        private String recipients;
        /**
         * An int code whose values this class does not interpret; 0 when unset.
         */
        private int status;

        public int getAid() {
            return aid;
        }

        public void setAid(int aid) {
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
