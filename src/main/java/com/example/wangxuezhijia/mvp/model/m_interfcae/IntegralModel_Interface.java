/*
 * Callback pair whose success method takes an IntegralRecordBean, while integralFailture takes the
 * request's Throwable.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.IntegralRecordBean;

public interface IntegralModel_Interface {

    void integralSuccess(IntegralRecordBean integralRecordBean);

    void integralFailture(Throwable e);

}
