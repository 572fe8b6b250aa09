/*
 * Callback pair for one request: deleteAddressSuccess takes a DeleteAddressBean, and
 * deleteAddressFailture takes the Throwable.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.DeleteAddressBean;

public interface DeleteAddressModel_Interface {

    void deleteAddressSuccess(DeleteAddressBean deleteAddressBean);

    void deleteAddressFailture(Throwable e);

}
