/*
 * Wraps three address requests: edit, choose default and delete. Each one posts a map built by the
 * caller to its own ConstantUrl endpoint through the ApiClient singleton. Each method subscribes a
 * BaseObserver whose onNextData gets the reply as a string, parses it with the shared Gson field
 * into the matching bean and hands the bean to the caller's callback. onErrorData passes the
 * Throwable to that callback's failure method. The only state the methods share is the Gson
 * instance, and nothing in this class ties one call to another.
 */
package com.example.wangxuezhijia.mvp.model;

import com.example.wangxuezhijia.base.BaseObserver;
import com.example.wangxuezhijia.bean.DeleteAddressBean;
import com.example.wangxuezhijia.bean.EditAddressBean;
import com.example.wangxuezhijia.bean.SelectDefaultBean;
import com.example.wangxuezhijia.mvp.model.m_interfcae.DeleteAddressModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.EditAddressModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.SelectDefaultModel_Interface;
import com.example.wangxuezhijia.utils.ApiClient;
import com.example.wangxuezhijia.utils.ConstantUrl;
import com.example.wangxuezhijia.utils.Gson_Utils;
import com.google.gson.Gson;

import java.util.Map;

public class EditAddressModel {
    /**
     * Assigned in the instance initializer below, which Java runs before any constructor body, so
     * it is set before any request method can run.
     */
    private final Gson gson;
    {
        gson = Gson_Utils.getGson();
    }
    //编辑地址
    public void getEditAddressData(Map<String,String> map, final EditAddressModel_Interface editAddressModelInterface){
        // The map goes as it is to ConstantUrl.DEFAULT and no keys are added here, so the caller
        // must supply every parameter. The result comes back later through the callback, never as
        // a return value.
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.DEFAULT,map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String data) {
                // Gson's fromJson returns null for an empty reply string, so editAddressSuccess
                // can receive a null bean.
                EditAddressBean editAddressBean = gson.fromJson(data, EditAddressBean.class);
                // A null callback is allowed on this path: the reply is still parsed, then
                // dropped.
                if (editAddressModelInterface!=null){
                    editAddressModelInterface.editAddressSuccess(editAddressBean);
                }
            }

            @Override
            public void onErrorData(Throwable throwable) {
                editAddressModelInterface.editAddressFailture(throwable);
            }
        });
    }
    //选择默认地址
    public void getSelectDefaultData(Map<String,String>map, final SelectDefaultModel_Interface selectDefaultModelInterface){
        // Same pattern as the edit call, sent to ConstantUrl.SELECTDEFAULTADDRESS and parsed into
        // SelectDefaultBean.
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.SELECTDEFAULTADDRESS,map).subscribe(new BaseObserver(){

            @Override
            public void onNextData(String data) {
                SelectDefaultBean selectDefaultBean = gson.fromJson(data, SelectDefaultBean.class);
                if (selectDefaultModelInterface!=null){
                    selectDefaultModelInterface.selectDefaultSuccess(selectDefaultBean);
                }
            }

            @Override
            public void onErrorData(Throwable throwable) {
                selectDefaultModelInterface.selectDefaultFailture(throwable);
            }
        });
    }
    //删除地址
    public void getDeleteAddressData(Map<String,String>map, final DeleteAddressModel_Interface deleteAddressModelInterface){
        // Posts to ConstantUrl.DELETEADDRESS. Which address is meant is carried only by the keys
        // in the caller's map.
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.DELETEADDRESS,map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String data) {
                DeleteAddressBean deleteAddressBean = gson.fromJson(data, DeleteAddressBean.class);
                if (deleteAddressModelInterface!=null){
                    deleteAddressModelInterface.deleteAddressSuccess(deleteAddressBean);
                }
            }

            @Override
            public void onErrorData(Throwable throwable) {
                deleteAddressModelInterface.deleteAddressFailture(throwable);
            }
        });
    }

}
