/*
 * queryIntegralSuccess receives the parsed QueryIntegralBean, and queryIntegralFailture receives
 * the Throwable when the request fails.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.QueryIntegralBean;

public interface QueryIntegralModel_Interface {

    void queryIntegralSuccess(QueryIntegralBean queryIntegralBean);

    void queryIntegralFailture(Throwable e);

}
