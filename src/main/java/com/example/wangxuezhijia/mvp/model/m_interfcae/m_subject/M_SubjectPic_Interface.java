/*
 * Callback pair for the subject picture request: success delivers a SubjectPicBean, failure the
 * Throwable raised.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae.m_subject;

import com.example.wangxuezhijia.bean.subject.SubjectPicBean;

public interface M_SubjectPic_Interface {
    void subjectPicSuccess(SubjectPicBean subjectPicBean);
    void subjectPicFailture(Throwable throwable);
}
