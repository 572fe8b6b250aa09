/*
 * Callback pair: subjectSuccess takes a List of EvaSubjectBean items, and subjecFailture takes the
 * Throwable from the request.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.EvaSubjectBean;

import java.util.List;

public interface EvaSubjectModel_Interface {

    void subjectSuccess(List<EvaSubjectBean> beans);

    void subjecFailture(Throwable e);

}
