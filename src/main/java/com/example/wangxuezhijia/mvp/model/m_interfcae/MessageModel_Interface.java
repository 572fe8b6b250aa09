/*
 * messageSuccess receives a parsed SystemBean, and messageFailture receives the Throwable when the
 * request fails.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.SystemBean;

public interface MessageModel_Interface {

    void messageSuccess(SystemBean systemBean);

    void messageFailture(Throwable e);

}
