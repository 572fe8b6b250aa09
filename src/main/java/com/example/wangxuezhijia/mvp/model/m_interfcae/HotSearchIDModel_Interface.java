/*
 * Callback pair: hotSearchidSuccess takes a HotSearchIdBean, and hotSearchidFailture takes the
 * Throwable from the request.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.HotSearchIdBean;

public interface HotSearchIDModel_Interface {

    void hotSearchidSuccess(HotSearchIdBean hotSearchIdBean);

    void hotSearchidFailture(Throwable e);

}
