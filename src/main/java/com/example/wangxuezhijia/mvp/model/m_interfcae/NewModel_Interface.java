/*
 * Callback pair: newPhoneSuccess takes a NewPhoneBean, and newPhoneFailture takes the request's
 * Throwable.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.NewPhoneBean;

public interface NewModel_Interface {

    void newPhoneSuccess(NewPhoneBean newPhoneBean);

    void newPhoneFailture(Throwable e);

}
