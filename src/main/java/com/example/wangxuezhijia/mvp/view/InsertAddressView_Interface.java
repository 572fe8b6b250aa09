/*
 * Reports the result of adding an address, or the Throwable if it failed.
 */
package com.example.wangxuezhijia.mvp.view;

import com.example.wangxuezhijia.bean.InsertAddressBean;

public interface InsertAddressView_Interface {
    void insertAddressSuccess(InsertAddressBean insertAddressBean);
    void insertAddressFailture(Throwable e);
}
