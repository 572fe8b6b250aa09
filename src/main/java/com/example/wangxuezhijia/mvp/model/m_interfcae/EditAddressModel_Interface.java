/*
 * editAddressSuccess receives an EditAddressBean, and editAddressFailture receives the Throwable
 * from the failed request.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.EditAddressBean;

public interface EditAddressModel_Interface {

    void editAddressSuccess(EditAddressBean editAddressBean);

    void editAddressFailture(Throwable e);

}
