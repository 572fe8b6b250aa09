/*
 * Plain holder for two shop strings, a points balance-or-shortfall text and a ranking, each
 * exposed through a getter and setter.
 */
package com.example.wangxuezhijia.custombean;

public class ExchangeShopBean {
    //商店积分剩余 或 不足
    private String shopInventory;
    //商场排行
    private String shopNumber;

    public String getShopInventory() {
        return shopInventory;
    }

    public void setShopInventory(String shopInventory) {
        this.shopInventory = shopInventory;
    }

    public String getShopNumber() {
        return shopNumber;
    }

    public void setShopNumber(String shopNumber) {
        this.shopNumber = shopNumber;
    }
}
