/*
 * Callback pair: welfarelistSuccess takes a PageWelfareListBean, and welfarelistFailture takes the
 * Throwable from the failed request.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.PageWelfareListBean;

public interface PageWelfareListModel_Interface {

    void welfarelistSuccess(PageWelfareListBean pageWelfareListBean);

    void welfarelistFailture(Throwable e);

}
