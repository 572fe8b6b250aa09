/*
 * Adds an address. The caller's map is posted to ConstantUrl.INSERTADDRESS, and the string reply
 * is parsed into InsertAddressBean with the Gson from Gson_Utils. Then the bean, or the Throwable
 * on failure, goes to the callback.
 */
package com.example.wangxuezhijia.mvp.model;

import com.example.wangxuezhijia.base.BaseObserver;
import com.example.wangxuezhijia.bean.InsertAddressBean;
import com.example.wangxuezhijia.mvp.model.m_interfcae.InsertAddressModel_Interface;
import com.example.wangxuezhijia.utils.ApiClient;
import com.example.wangxuezhijia.utils.ConstantUrl;
import com.example.wangxuezhijia.utils.Gson_Utils;
import com.google.gson.Gson;

import java.util.Map;

public class InsertAddressModel {
    private final Gson gson;
    {
        gson = Gson_Utils.getGson();
    }
    //添加地址
    public void getInsertAddressData(Map<String,String>map, final InsertAddressModel_Interface insertAddressModelInterface){
        // The address fields are sent only as the map holds them. Nothing here checks or adds any
        // key.
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.INSERTADDRESS,map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String data) {
                // An empty reply string makes fromJson return null, which is passed on as the
                // bean.
                InsertAddressBean insertAddressBean = gson.fromJson(data, InsertAddressBean.class);
                if (insertAddressModelInterface!=null){
                    insertAddressModelInterface.insertAddressSuccess(insertAddressBean);
                }
            }

            @Override
            public void onErrorData(Throwable throwable) {
                insertAddressModelInterface.insertAddressFailture(throwable);
            }
        });
    }
}
