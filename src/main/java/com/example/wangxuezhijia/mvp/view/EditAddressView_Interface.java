/*
 * The default lookup, delete and edit each have a success method, and editAddressFailture is the
 * single error method for all three.
 */
package com.example.wangxuezhijia.mvp.view;

import com.example.wangxuezhijia.bean.DeleteAddressBean;
import com.example.wangxuezhijia.bean.EditAddressBean;
import com.example.wangxuezhijia.bean.SelectDefaultBean;

public interface EditAddressView_Interface {
    void selectDefaultSuccess(SelectDefaultBean selectDefaultBean);
    void deleteAddressSuccess(DeleteAddressBean deleteAddressBean);
    void editAddressSuccess(EditAddressBean editAddressBean);
    void editAddressFailture(Throwable e);
}
