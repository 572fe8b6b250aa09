/*
 * Posts the caller's map to ConstantUrl.UPDATECHILDREN and parses the string body into
 * UpdateChildrenBean with the Gson taken from Gson_Utils at construction. The bean goes to the
 * listener's success method when the listener is non-null, and errors go to its failure method.
 */
package com.example.wangxuezhijia.mvp.model;

import com.example.wangxuezhijia.base.BaseObserver;
import com.example.wangxuezhijia.bean.UpdateChildrenBean;
import com.example.wangxuezhijia.mvp.model.m_interfcae.UpdateChildrenMdel_Interface;
import com.example.wangxuezhijia.utils.ApiClient;
import com.example.wangxuezhijia.utils.ConstantUrl;
import com.example.wangxuezhijia.utils.Gson_Utils;
import com.google.gson.Gson;

import java.util.Map;

public class UpdateChildrenModel {

    private final Gson gson;

    public UpdateChildrenModel() {

        gson = Gson_Utils.getGson();

    }

    /**
     * Returns nothing, so the outcome is known only through the listener. The map is sent
     * unchanged; this class neither adds nor checks parameters.
     */
    public void getUpdateChildrenData(Map<String,String> map, UpdateChildrenMdel_Interface updateChildrenMdelInterface) {
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.UPDATECHILDREN,map)
                .subscribe(new BaseObserver() {

                    @Override
                    public void onNextData(String s) {
                        // Invalid JSON makes fromJson throw JsonSyntaxException here, before the
                        // listener is called.
                        UpdateChildrenBean updateChildrenBean = gson.fromJson(s, UpdateChildrenBean.class);
                        if (updateChildrenMdelInterface!=null){
                            updateChildrenMdelInterface.updateChildrenSuccess(updateChildrenBean);
                        }
                    }

                    @Override
                    public void onErrorData(Throwable e) {
                        updateChildrenMdelInterface.updateChildrenFailture(e);
                    }
                });
    }
}
