/*
 * equitySuccess receives a List of EvaEquityBean items, and equityFailture receives the request's
 * Throwable.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.EvaEquityBean;

import java.util.List;

public interface EvaEquityModel_Interface {

    void equitySuccess(List<EvaEquityBean> beans);

    void equityFailture(Throwable e);

}
