/*
 * getPerfectSuccess receives a parsed IntegralBean, and getPerfectFailture receives the Throwable
 * from the failed request.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.IntegralBean;

public interface PerfectMessageModel_Interface {

    void getPerfectSuccess(IntegralBean integralBean);

    void getPerfectFailture(Throwable e);

}
