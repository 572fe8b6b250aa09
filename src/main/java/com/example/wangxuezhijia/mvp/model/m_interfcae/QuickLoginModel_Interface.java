/*
 * Callback pair: quickLoginSuccess takes a QuickLoginBean, and quickLoginFailture takes the
 * Throwable from the request.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.QuickLoginBean;

public interface QuickLoginModel_Interface {

    void quickLoginSuccess(QuickLoginBean quickLoginBean);

    void quickLoginFailture(Throwable e);

}
