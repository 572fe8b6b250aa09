/*
 * Success and failure callbacks for an EducationListBean result, shaped like
 * EducationListModel_Interface.
 */
package com.example.wangxuezhijia.mvp.model.m_education;

import com.example.wangxuezhijia.bean.EducationListBean;

public interface M_Education_Interface {

    void educationListSuccess(EducationListBean educationListBean);

    void educationListFailture(Throwable e);

}
