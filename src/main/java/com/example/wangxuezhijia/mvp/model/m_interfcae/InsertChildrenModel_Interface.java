/*
 * Callback pair: insertChildrenSuccess takes an InsertChildrenBean, and insertChildrenFailture
 * takes the Throwable from the failed request.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.InsertChildrenBean;

public interface InsertChildrenModel_Interface {

    void insertChildrenSuccess(InsertChildrenBean insertChildrenBean);

    void insertChildrenFailture(Throwable e);

}
