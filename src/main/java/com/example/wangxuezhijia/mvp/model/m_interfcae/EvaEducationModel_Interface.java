/*
 * Callback pair whose success method receives a whole List of EvaEducationBean items, not a single
 * bean, while educationFailture takes the Throwable.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.EvaEducationBean;

import java.util.List;

public interface EvaEducationModel_Interface {

    void educationSuccess(List<EvaEducationBean> evaEducationBeans);

    void educationFailture(Throwable e);

}
