/*
 * Callback pair: educationSuccess takes an EducationTopBean, and educationFailture takes the
 * request's Throwable.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.EducationTopBean;

public interface EducationTopModel_Interface {

    void educationSuccess(EducationTopBean educationTopBean);

    void educationFailture(Throwable e);

}
