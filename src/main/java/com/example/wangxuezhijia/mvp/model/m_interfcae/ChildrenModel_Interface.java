/*
 * childrenSuccess receives the parsed ChildrenBean, and childrenFailture receives the request's
 * Throwable.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.ChildrenBean;

public interface ChildrenModel_Interface {

    void childrenSuccess(ChildrenBean childrenBean);

    void childrenFailture(Throwable e);

}
