/*
 * Sends the logout parameter map to ConstantUrl.QUITLOGIN and reports the parsed reply to a
 * listener. The result is delivered only through quitloginSuccess or quitloginFailture.
 */
package com.example.wangxuezhijia.mvp.model;

import com.example.wangxuezhijia.base.BaseObserver;
import com.example.wangxuezhijia.bean.CollectBean;
import com.example.wangxuezhijia.mvp.model.m_interfcae.QuitLoginModel_Interface;
import com.example.wangxuezhijia.utils.ApiClient;
import com.example.wangxuezhijia.utils.ConstantUrl;
import com.example.wangxuezhijia.utils.Gson_Utils;
import com.google.gson.Gson;

import java.util.Map;

public class QuitLoginModel {

    private final Gson gson = Gson_Utils.getGson();

    /**
     * The map is posted unchanged, so whatever identifies the session must already be in it.
     */
    public void getQuitLoginData(Map<String, String> map, final QuitLoginModel_Interface quitLoginModelInterface){
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.QUITLOGIN,map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String responseBody) {
                // The logout reply is parsed as a CollectBean, so this endpoint's JSON must fit
                // that class's fields.
                CollectBean collectBean = gson.fromJson(responseBody, CollectBean.class);
                if (quitLoginModelInterface != null){
                    quitLoginModelInterface.quitloginSuccess(collectBean);
                }
            }

            @Override
            public void onErrorData(Throwable throwable) {
                quitLoginModelInterface.quitloginFailture(throwable);
            }
        });
    }

}
