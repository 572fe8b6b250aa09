/*
 * Validates and submits a new delivery address. The view calls isNotEmptyInsert to check the three
 * required text fields, then calls getInsertAddress. That method packs every argument into a
 * string map for InsertAddressModel and relays the model's success or failure to the view object
 * passed in that same call. One model is created per presenter and reused for each request.
 */
package com.example.wangxuezhijia.mvp.presenter;

import android.text.TextUtils;

import com.example.wangxuezhijia.base.BasePresenter;
import com.example.wangxuezhijia.bean.InsertAddressBean;
import com.example.wangxuezhijia.mvp.model.InsertAddressModel;
import com.example.wangxuezhijia.mvp.model.m_interfcae.InsertAddressModel_Interface;
import com.example.wangxuezhijia.mvp.view.InsertAddressView_Interface;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述:添加收货地址
 */
public class InsertAddressPresenter extends BasePresenter<InsertAddressView_Interface> {
    /**
     * Created once in the constructor and final, so every request from this presenter goes through
     * the same model instance.
     */
    private final InsertAddressModel insertAddressModel;
    public InsertAddressPresenter(){
        insertAddressModel=new InsertAddressModel();
    }
    /**
     * Returns true only when address, detailAddress and recipients are all non-null and non-empty.
     * Mobile number and status are not checked here. TextUtils.isEmpty treats null as empty, so a
     * null field yields false rather than an exception.
     */
    public boolean isNotEmptyInsert(String address,String detailAddress,String recipients){
        if (!TextUtils.isEmpty(address)&&!TextUtils.isEmpty(detailAddress)&&!TextUtils.isEmpty(recipients)){
            return true;
        }else{
            return false;
        }
    }
    /**
     * No argument is checked here, so a null value is put into the map as null. The mobile number
     * travels under the key "mobilNo".
     */
    public void getInsertAddress(String token, String address, String detailAddress, String mobileNo, String recipients, int status, final InsertAddressView_Interface insertAddressViewInterface){
        Map<String,String> map=new HashMap<>();
        map.put("token",token);
        map.put("address",address);
        map.put("detailAddress",detailAddress);
        map.put("mobilNo",mobileNo);
        map.put("recipients",recipients);
        // status is sent as its decimal text, e.g. 1 becomes "1", because every map value is a
        // String.
        map.put("status",status+"");
        insertAddressModel.getInsertAddressData(map, new InsertAddressModel_Interface() {
            @Override
            public void insertAddressSuccess(InsertAddressBean insertAddressBean) {
                // The result goes to the view argument captured by this callback, not to any view
                // stored in the presenter.
                insertAddressViewInterface.insertAddressSuccess(insertAddressBean);
            }

            @Override
            public void insertAddressFailture(Throwable e) {
                insertAddressViewInterface.insertAddressFailture(e);
            }
        });
    }
}
