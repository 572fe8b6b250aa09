/*
 * defaultSuccess receives the parsed DefaultBean, and defaultFailture receives the Throwable from
 * a failed request.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.DefaultBean;

public interface DefaultModel_Interface {

    void defaultSuccess(DefaultBean defaultBean);

    void defaultFailture(Throwable e);

}
