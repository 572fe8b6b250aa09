/*
 * Callback pair: collectSuccess takes a CollectBean, and collectFailture takes the request's
 * Throwable.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.CollectBean;

public interface CollectModel_Interface {

    void collectSuccess(CollectBean collectBean);

    void collectFailture(Throwable e);

}
