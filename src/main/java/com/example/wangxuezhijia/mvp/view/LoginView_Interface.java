/*
 * Login result as a LoginBean, or the Throwable on failure.
 */
package com.example.wangxuezhijia.mvp.view;

import com.example.wangxuezhijia.bean.LoginBean;

public interface LoginView_Interface {
    void loginFailture(Throwable e);
    void loginSuccess(LoginBean loginBean);
}
