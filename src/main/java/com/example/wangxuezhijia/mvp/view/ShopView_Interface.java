/*
 * Banner, shop list and integral query results arrive separately, with shopFailture as their one
 * error callback.
 */
package com.example.wangxuezhijia.mvp.view;

import com.example.wangxuezhijia.bean.QueryIntegralBean;
import com.example.wangxuezhijia.bean.ShopBannerBean;
import com.example.wangxuezhijia.bean.ShopBean;

public interface ShopView_Interface {
    void shopBannerSuccess(ShopBannerBean shopBannerBean);
    void shopSuccess(ShopBean shopBean);
    void querySIntegralSuccess(QueryIntegralBean queryIntegralBean);
    void shopFailture(Throwable e);
}
