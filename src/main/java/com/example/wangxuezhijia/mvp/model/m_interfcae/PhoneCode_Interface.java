/*
 * Callback pair: phoneCodeSuccess takes the parsed MobileCodeBean, and phoneCodeFailture takes the
 * request's Throwable.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.MobileCodeBean;

public interface PhoneCode_Interface {

    void phoneCodeSuccess(MobileCodeBean mobileCodeBean);

    void phoneCodeFailture(Throwable e);

}
