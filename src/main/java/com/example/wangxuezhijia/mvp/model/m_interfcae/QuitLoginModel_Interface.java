/*
 * Callback pair whose success method takes a CollectBean, while quitloginFailture takes the
 * request's Throwable.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.CollectBean;

public interface QuitLoginModel_Interface {

    void quitloginSuccess(CollectBean collectBean);

    void quitloginFailture(Throwable e);

}
