/*
 * M_Education reports the parsed EducationListBean to educationListSuccess, or the request's
 * Throwable to educationListFailture.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.EducationListBean;

public interface EducationListModel_Interface {

    void educationListSuccess(EducationListBean educationListBean);

    void educationListFailture(Throwable e);

}
