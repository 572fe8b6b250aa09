/*
 * Address list, default selection, deletion and default setting each report through their own
 * success method; addressFailture is the single error callback for all of them.
 */
package com.example.wangxuezhijia.mvp.view;

import com.example.wangxuezhijia.bean.AddressBean;
import com.example.wangxuezhijia.bean.DefaultBean;
import com.example.wangxuezhijia.bean.DeleteAddressBean;
import com.example.wangxuezhijia.bean.SelectDefaultBean;

public interface SetView_Interface {
    void addressSuccess(AddressBean addressBean);
    void addressFailture(Throwable e);
    void selectDefaultSuccess(SelectDefaultBean selectDefaultBean);
    void deleteAddressSuccess(DeleteAddressBean deleteAddressBean);
    void defaultSuccess(DefaultBean defaultBean);
}
