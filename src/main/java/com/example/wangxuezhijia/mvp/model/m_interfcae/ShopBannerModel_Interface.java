/*
 * Callback pair for the shop banner request: success delivers a ShopBannerBean, failure the
 * Throwable.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.ShopBannerBean;

public interface ShopBannerModel_Interface {
    void shopBannerSuccess(ShopBannerBean bannerBean);

    void shopBannerFailture(Throwable throwable);
}
