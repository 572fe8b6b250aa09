/*
 * Delivers the SelectDefaultBean result and the exchange result, with exchangeFailture as their
 * one shared error method.
 */
package com.example.wangxuezhijia.mvp.view;

import com.example.wangxuezhijia.bean.ExchangeShopSuccessBean;
import com.example.wangxuezhijia.bean.SelectDefaultBean;

public interface ExchangeShopView_Interface {
    void selectDefaultSuccess(SelectDefaultBean selectDefaultBean);
    void exchangeSuccess(ExchangeShopSuccessBean exchangeBean);
    void exchangeFailture(Throwable e);
}
