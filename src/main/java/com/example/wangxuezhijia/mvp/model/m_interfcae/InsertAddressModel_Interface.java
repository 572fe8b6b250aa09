/*
 * insertAddressSuccess receives the parsed InsertAddressBean, and insertAddressFailture receives
 * the Throwable when the request fails.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.InsertAddressBean;

public interface InsertAddressModel_Interface {

    void insertAddressSuccess(InsertAddressBean insertAddressBean);

    void insertAddressFailture(Throwable e);

}
