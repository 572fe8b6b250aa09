/*
 * Callback pair for the subject list: success delivers a list of SubjectBean, failure the
 * Throwable raised.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae.m_subject;

import com.example.wangxuezhijia.bean.subject.SubjectBean;

import java.util.List;

public interface M_SubjectInterface {
    void m_SubjectSuccess(List<SubjectBean> beanList);
    void m_SubjectFailture(Throwable throwable);
}
