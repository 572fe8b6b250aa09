/*
 * Callback pair for registration: registerSuccess receives the parsed RegisterBean,
 * registerFailture the Throwable the request ended with.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.RegisterBean;

public interface UserModel_Interface {
    /**
     * 注册成功返回值
     * @param registerBean
     */
    void registerSuccess(RegisterBean registerBean);

    /**
     * 注册失败
     * @param throwable
     */
    void registerFailture(Throwable throwable);

}
