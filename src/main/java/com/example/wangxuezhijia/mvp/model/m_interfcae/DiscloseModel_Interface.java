/*
 * Callback pair: discloseSuccess takes the parsed DiscloseBean, and discloseFailture takes the
 * Throwable.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.DiscloseBean;

public interface DiscloseModel_Interface {

    void discloseSuccess(DiscloseBean discloseBean);

    void discloseFailture(Throwable e);

}
