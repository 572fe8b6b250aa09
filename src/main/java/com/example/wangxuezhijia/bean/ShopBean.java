/*
 * Holds the points shop's goods: result, then a DataBean with total and a list of ListBean goods.
 * Each good carries goodsId, name, price, inventory, details and images. Every accessor stores or
 * returns the value as given, so paging and display logic lives outside these types.
 */
package com.example.wangxuezhijia.bean;

import java.util.List;

/**
 * Reply of the points shop's goods.
 */
public class ShopBean {
    private String result;
    /**
     * null until set, so getData() must be checked before getList() is called on it.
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
         * total is set on its own and is not recomputed from list, so it can differ from
         * list.size().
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
             * goodsId reads 0 when never set, so 0 cannot be told apart from a real id.
             */
            private int goodsId;
            private String name;
            /**
             * price is an int, so only whole amounts fit.
             */
            private int price;
            /**
             * inventory is a plain int with no lower bound enforced here; nothing stops a negative
             * value.
             */
            private int inventory;
            private String details;
            /**
             * images is one String, not a list.
             */
            private String images;

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public int getInventory() {
                return inventory;
            }

            public void setInventory(int inventory) {
                this.inventory = inventory;
            }

            public String getDetails() {
                return details;
            }

            public void setDetails(String details) {
                this.details = details;
            }

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }
        }
    }
}
