/*
 * Delivers the integral query result, or a Throwable through queryIntegralFailture.
 */
package com.example.wangxuezhijia.mvp.view;

import com.example.wangxuezhijia.bean.QueryIntegralBean;

public interface ShopDetailsView_Interface {
    void querySIntegralSuccess(QueryIntegralBean queryIntegralBean);
    void queryIntegralFailture(Throwable e);
}
