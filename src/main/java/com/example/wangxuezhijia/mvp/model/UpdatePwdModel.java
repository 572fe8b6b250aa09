/*
 * Posts the caller's parameter map to the UPDATEPWD endpoint through the ApiClient singleton,
 * turns the delivered string into an UpdatePwdBean with a shared Gson, and hands either that bean
 * or the request's Throwable to the caller's callback.
 */
package com.example.wangxuezhijia.mvp.model;

import com.example.wangxuezhijia.base.BaseObserver;
import com.example.wangxuezhijia.bean.UpdatePwdBean;
import com.example.wangxuezhijia.mvp.model.m_interfcae.UpdatePwdModel_Interface;
import com.example.wangxuezhijia.utils.ApiClient;
import com.example.wangxuezhijia.utils.ConstantUrl;
import com.example.wangxuezhijia.utils.Gson_Utils;
import com.google.gson.Gson;

import java.util.Map;

public class UpdatePwdModel {

    /**
     * Built once in the constructor from Gson_Utils and reused for every response this instance
     * parses.
     */
    private final Gson gson;

    public UpdatePwdModel() {
        gson = Gson_Utils.getGson();
    }

    /**
     * Returns before the request completes, and the outcome reaches the callback later.
     */
    public void getUpdatePwdData(Map<String,String> params, UpdatePwdModel_Interface updatePwdModelInterface){
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.UPDATEPWD,params).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String s) {
                // If the string is malformed JSON, fromJson throws here and the success callback
                // is never reached.
                UpdatePwdBean updatePwdBean = gson.fromJson(s, UpdatePwdBean.class);
                if (updatePwdModelInterface!=null){
                    updatePwdModelInterface.updatePwdSuccess(updatePwdBean);
                }
            }

            @Override
            public void onErrorData(Throwable e) {
                updatePwdModelInterface.updatePwdFailture(e);
            }
        });
    }

}
