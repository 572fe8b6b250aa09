/*
 * Callback pair for sign details: success delivers a SignDetailsBean, failure arrives through
 * signDetailsFailtrue.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.SignDetailsBean;

public interface SignDetailsModel_Interface {
    void signDetailsSuccess(SignDetailsBean signDetailsBean);
    void signDetailsFailtrue(Throwable throwable);
}
