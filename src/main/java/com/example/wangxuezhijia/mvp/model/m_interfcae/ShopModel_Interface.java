/*
 * Callback pair for the shop request: success delivers a ShopBean, failure the Throwable.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.ShopBean;

public interface ShopModel_Interface {
    void shopSuccess(ShopBean shopBean);

    void shopFailture(Throwable throwable);
}
