/*
 * Callback pair: hotsubjectSuccess takes a HotSubjectBean, and hotsubjectFailture takes the
 * Throwable from the failed request.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.HotSubjectBean;

public interface HotSubjectModel_Interface {

    void hotsubjectSuccess(HotSubjectBean hotSubjectBean);

    void hotsubjectFailture(Throwable e);

}
