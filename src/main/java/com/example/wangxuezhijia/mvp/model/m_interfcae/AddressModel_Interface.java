/*
 * addressSuccess receives a parsed AddressBean, and addressFailture receives the request's
 * Throwable.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.AddressBean;

public interface AddressModel_Interface {

    void addressSuccess(AddressBean addressBean);

    void addressFailture(Throwable e);

}
