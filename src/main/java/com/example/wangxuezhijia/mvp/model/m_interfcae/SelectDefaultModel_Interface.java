/*
 * Callback pair for reading the default selection: success delivers a SelectDefaultBean, failure
 * the Throwable raised.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.SelectDefaultBean;

public interface SelectDefaultModel_Interface {
    void selectDefaultSuccess(SelectDefaultBean selectDefaultBean);

    void selectDefaultFailture(Throwable throwable);
}
