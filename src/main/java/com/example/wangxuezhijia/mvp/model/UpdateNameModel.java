/*
 * Posts the caller's map to ConstantUrl.UPDATENAME and decodes the string response into
 * UpdateNameBean with the Gson from Gson_Utils. The bean goes to the listener's updatenameSuccess
 * if the listener is non-null. On error it calls updatenameFailture and also writes the Throwable
 * to the Android info log.
 */
package com.example.wangxuezhijia.mvp.model;

import android.util.Log;

import com.example.wangxuezhijia.base.BaseObserver;
import com.example.wangxuezhijia.bean.UpdateNameBean;
import com.example.wangxuezhijia.mvp.model.m_interfcae.UpdateNameModel_Interface;
import com.example.wangxuezhijia.utils.ApiClient;
import com.example.wangxuezhijia.utils.ConstantUrl;
import com.example.wangxuezhijia.utils.Gson_Utils;
import com.google.gson.Gson;

import java.util.Map;

public class UpdateNameModel {


    private final Gson gson;

    public UpdateNameModel() {

        gson = Gson_Utils.getGson();

    }

    /**
     * The map is forwarded as given and nothing is returned; results arrive only through the
     * listener.
     */
    public void getUpdateNameData(Map<String,String> map, UpdateNameModel_Interface updateNameModelInterface){

        ApiClient.getInstance().postNetWorkMap(ConstantUrl.UPDATENAME,map)
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNextData(String s) {

                        UpdateNameBean updateNameBean = gson.fromJson(s, UpdateNameBean.class);
                        if (updateNameModelInterface!=null){
                            updateNameModelInterface.updatenameSuccess(updateNameBean);
                        }
                    }

                    @Override
                    public void onErrorData(Throwable e) {
                        updateNameModelInterface.updatenameFailture(e);
                        // Logged after the listener is told, so if updatenameFailture throws, this
                        // line is not reached; e + "" turns the Throwable into its toString text.
                        Log.i("qqq",e+"");
                    }
                });

    }

}
