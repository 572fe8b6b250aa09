/*
 * Receives the subject list, grades as a list of EvaEducationBean and the subject picture;
 * m_SubjectFailture is the sole error callback.
 */
package com.example.wangxuezhijia.mvp.view;

import com.example.wangxuezhijia.bean.EvaEducationBean;
import com.example.wangxuezhijia.bean.subject.SubjectBean;
import com.example.wangxuezhijia.bean.subject.SubjectPicBean;

import java.util.List;

public interface SubjectView_Interface {
    void m_SubjectSuccess(List<SubjectBean> subjectBeans);
    void m_SubjectFailture(Throwable e);
    void gradeSuccess(List<EvaEducationBean> evaEducationBeans);
    void subjectPicSuccess(SubjectPicBean subjectPicBeans);
}
