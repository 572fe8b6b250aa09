/*
 * hotSearchSuccess receives the parsed HotSearchBean, and hotSearchFailture receives the Throwable
 * when the request fails.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.HotSearchBean;

public interface HotSearchModel_Interface {

    void hotSearchSuccess(HotSearchBean hotSearchBean);

    void hotSearchFailture(Throwable e);

}
