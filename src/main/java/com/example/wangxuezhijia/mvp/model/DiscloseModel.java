/*
 * Posts the caller's map to ConstantUrl.DISCLOSE and parses the reply with the Gson from
 * Gson_Utils into a DiscloseBean for discloseSuccess, or passes any error to discloseFailture.
 */
package com.example.wangxuezhijia.mvp.model;

import com.example.wangxuezhijia.base.BaseObserver;
import com.example.wangxuezhijia.bean.DiscloseBean;
import com.example.wangxuezhijia.mvp.model.m_interfcae.DiscloseModel_Interface;
import com.example.wangxuezhijia.utils.ApiClient;
import com.example.wangxuezhijia.utils.ConstantUrl;
import com.example.wangxuezhijia.utils.Gson_Utils;
import com.google.gson.Gson;

import java.util.Map;

public class DiscloseModel {

    private final Gson gson;

    public DiscloseModel() {
        gson = Gson_Utils.getGson();
    }

    public void getDiscloseData(Map<String, String> map, final DiscloseModel_Interface
            discloseModelInterface) {
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.DISCLOSE, map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String string) {
                DiscloseBean discloseBean = gson.fromJson(string, DiscloseBean.class);
                if (discloseModelInterface!=null){
                    discloseModelInterface.discloseSuccess(discloseBean);
                }

            }

            @Override
            public void onErrorData(Throwable throwable) {
                // There is no null guard here, unlike onNextData, so a null callback is tolerated
                // only while the request succeeds.
                discloseModelInterface.discloseFailture(throwable);


            }
        });

    }
}
