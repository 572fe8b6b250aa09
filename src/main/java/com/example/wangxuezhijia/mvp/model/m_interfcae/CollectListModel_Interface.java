/*
 * collectlistSuccess receives the parsed CollectListBean, and collectlistFailture receives the
 * error from the request.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.CollectListBean;

public interface CollectListModel_Interface {

    void collectlistSuccess(CollectListBean collectListBean);

    void collectlistFailture(Throwable e);

}
