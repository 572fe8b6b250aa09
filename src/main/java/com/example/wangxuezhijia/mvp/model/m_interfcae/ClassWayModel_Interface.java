/*
 * Callback pair whose success method, classWaySuccess, takes an EvaluatingBean, while
 * classWayFailture takes the Throwable.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.EvaluatingBean;

public interface ClassWayModel_Interface {

    void classWaySuccess(EvaluatingBean evaluatingBean);

    void classWayFailture(Throwable e);

}
