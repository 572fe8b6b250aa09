/*
 * Callback pair: loginSuccess takes the parsed LoginBean, and loginFailture takes the request's
 * Throwable.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.LoginBean;

public interface LoginModel_Interface {

    void loginSuccess(LoginBean loginBean);

    void loginFailture(Throwable e);

}
