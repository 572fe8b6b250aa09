/*
 * Holds one page of the user's orders: result, then a DataBean with total and a list of ListBean
 * orders. Each order carries product fields (name, images, buyNub, price), state fields (status,
 * isVirtual), identifiers (orderIdentifier, trackingNumber, buyTime) and delivery fields
 * (recipients, mobilNo, address, detailAddress). Every member is a plain field with a getter and
 * setter and nothing is computed. A caller walks getData().getList() and reads each order as it
 * was set.
 */
package com.example.wangxuezhijia.bean;

import java.util.List;

/**
 * Reply of the user's orders, one page.
 */
public class OrderListBean {
    private String result;
    /**
     * null until set, so getData() must be checked before total or list is read.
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
         * total is set on its own. Nothing here ties it to list.size(), which counts only the
         * entries held on this page.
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
         * One order. The field types fix what can be stored: counts, prices and states are int,
         * while times, identifiers and contact data are String.
         */
        public static class ListBean {
            private String name;
            private String images;
            private int buyNub;
            /**
             * price is an int, so only whole numbers fit; a value such as 12.5 cannot be held
             * here.
             */
            private int price;
            /**
             * status and isVirtual are bare ints with no constants in this class, and 0 is also
             * what they read when never set.
             */
            private int status;
            private int isVirtual;
            private String orderIdentifier;
            /**
             * trackingNumber is a String like the other identifiers and stays null until set.
             */
            private String trackingNumber;
            private String buyTime;
            private String recipients;
            private String mobilNo;
            /**
             * address and detailAddress are kept as two separate strings, and nothing here joins
             * them into one line.
             */
            private String address;
            private String detailAddress;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public int getBuyNub() {
                return buyNub;
            }

            public void setBuyNub(int buyNub) {
                this.buyNub = buyNub;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getIsVirtual() {
                return isVirtual;
            }

            public void setIsVirtual(int isVirtual) {
                this.isVirtual = isVirtual;
            }

            public String getOrderIdentifier() {
                return orderIdentifier;
            }

            public void setOrderIdentifier(String orderIdentifier) {
                this.orderIdentifier = orderIdentifier;
            }

            public String getTrackingNumber() {
                return trackingNumber;
            }

            public void setTrackingNumber(String trackingNumber) {
                this.trackingNumber = trackingNumber;
            }

            public String getBuyTime() {
                return buyTime;
            }

            public void setBuyTime(String buyTime) {
                this.buyTime = buyTime;
            }

            public String getRecipients() {
                return recipients;
            }

            public void setRecipients(String recipients) {
                this.recipients = recipients;
            }

            public String getMobilNo() {
                return mobilNo;
            }

            public void setMobilNo(String mobilNo) {
                this.mobilNo = mobilNo;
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
        }
    }
}
