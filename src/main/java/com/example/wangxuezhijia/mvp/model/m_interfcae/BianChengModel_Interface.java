/*
 * Callback pair for one request: bianchengSuccess takes a BianChengBean, and bianchengFailture
 * takes the Throwable.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.BianChengBean;

public interface BianChengModel_Interface {

    void bianchengSuccess(BianChengBean bianChengBean);

    void bianchengFailture(Throwable e);

}
