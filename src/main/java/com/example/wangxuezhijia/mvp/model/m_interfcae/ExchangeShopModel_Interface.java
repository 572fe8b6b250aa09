/*
 * Callback pair: exchangeSuccess takes an ExchangeShopSuccessBean, and exchangeFailture takes the
 * Throwable from the request.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.ExchangeShopSuccessBean;

public interface ExchangeShopModel_Interface {

    void exchangeSuccess(ExchangeShopSuccessBean exchangeShopSuccessBean);

    void exchangeFailture(Throwable e);

}
