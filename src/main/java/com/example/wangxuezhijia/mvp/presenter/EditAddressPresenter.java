/*
 * Handles three address requests for a view, all through one EditAddressModel: saving an address,
 * fetching the default address, and deleting an address. Each method packs its arguments into a
 * string map and passes it with an anonymous callback. The callback forwards the returned bean to
 * a view success method. All three failure paths report through editAddressFailture.
 */
package com.example.wangxuezhijia.mvp.presenter;

import com.example.wangxuezhijia.base.BasePresenter;
import com.example.wangxuezhijia.bean.DeleteAddressBean;
import com.example.wangxuezhijia.bean.EditAddressBean;
import com.example.wangxuezhijia.bean.SelectDefaultBean;
import com.example.wangxuezhijia.mvp.model.EditAddressModel;
import com.example.wangxuezhijia.mvp.model.m_interfcae.DeleteAddressModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.EditAddressModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.SelectDefaultModel_Interface;
import com.example.wangxuezhijia.mvp.view.EditAddressView_Interface;

import java.util.HashMap;
import java.util.Map;

public class EditAddressPresenter extends BasePresenter<EditAddressView_Interface> {
    /**
     * Created in the constructor and shared by all three requests.
     */
    private final EditAddressModel editAddressModel;

    public EditAddressPresenter() {
        editAddressModel = new EditAddressModel();
    }

    /**
     * Eight values are sent. The three ints aid, flag and status become decimal text, so aid 7 is
     * sent as "7". The String arguments go in unchanged, nulls included.
     */
    public void getEditAddress(String token, String address, String detailAddress, String mobilNo, String recipients, int aid, int flag, int status, EditAddressView_Interface editAddressViewInterface){
        Map<String,String> map = new HashMap();
        map.put("token",token);
        map.put("address",address);
        map.put("detailAddress",detailAddress);
        map.put("mobilNo",mobilNo);
        map.put("recipients",recipients);
        map.put("aid",""+aid);
        map.put("flag",""+flag);
        map.put("status",""+status);
        editAddressModel.getEditAddressData(map, new EditAddressModel_Interface() {
            @Override
            public void editAddressSuccess(EditAddressBean editAddressBean) {
             editAddressViewInterface.editAddressSuccess(editAddressBean);
            }

            @Override
            public void editAddressFailture(Throwable throwable) {
             editAddressViewInterface.editAddressFailture(throwable);
            }
        });
    }

    /**
     * Only the token is sent; the reply reaches the view as a SelectDefaultBean through
     * selectDefaultSuccess.
     */
    public void getSelectDefault(String token,EditAddressView_Interface editAddressViewInterface){
        Map<String,String> map = new HashMap<>();
        map.put("token",token);
        editAddressModel.getSelectDefaultData(map, new SelectDefaultModel_Interface() {
            @Override
            public void selectDefaultSuccess(SelectDefaultBean selectDefaultBean) {
                editAddressViewInterface.selectDefaultSuccess(selectDefaultBean);
            }

            @Override
            public void selectDefaultFailture(Throwable throwable) {
                // A failure here reuses editAddressFailture, so the view handles it the same way
                // as a failed save.
                editAddressViewInterface.editAddressFailture(throwable);
            }
        });
    }

    /**
     * Deletes by aid, sent as text next to the token; the result goes to deleteAddressSuccess.
     */
    public void getDeleteAddress(String token,int aid,EditAddressView_Interface editAddressViewInterface){
        Map<String,String> map = new HashMap();
        map.put("token",token);
        map.put("aid",""+aid);
        editAddressModel.getDeleteAddressData(map, new DeleteAddressModel_Interface() {
            @Override
            public void deleteAddressSuccess(DeleteAddressBean deleteAddressBean) {
                editAddressViewInterface.deleteAddressSuccess(deleteAddressBean);
            }

            @Override
            public void deleteAddressFailture(Throwable throwable) {
                editAddressViewInterface.editAddressFailture(throwable);
            }
        });
    }
}
