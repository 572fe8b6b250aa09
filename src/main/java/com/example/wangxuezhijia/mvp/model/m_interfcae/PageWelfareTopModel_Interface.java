/*
 * pagewelfareTopSuccess receives a parsed PageWelfareBean, and pagewelfareTopFailture receives the
 * Throwable when the request fails.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.PageWelfareBean;

public interface PageWelfareTopModel_Interface {

    void pagewelfareTopSuccess(PageWelfareBean pageWelfareBean);

    void pagewelfareTopFailture(Throwable e);

}
