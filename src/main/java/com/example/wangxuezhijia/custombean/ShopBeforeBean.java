/*
 * Holds one string, the points a user has at exchange time, through a getter and setter.
 */
package com.example.wangxuezhijia.custombean;

public class ShopBeforeBean {
//  兑换时当前积分
    private String shopIngralBefore;

    public String getShopIngralBefore() {
        return shopIngralBefore;
    }

    public void setShopIngralBefore(String shopIngralBefore) {
        this.shopIngralBefore = shopIngralBefore;
    }
}
