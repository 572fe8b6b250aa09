/*
 * Sends the login parameter map to ConstantUrl.LOGIN and turns the response into a LoginBean for
 * the caller's listener. The outcome is reported only through loginSuccess or loginFailture, never
 * as a return value.
 */
package com.example.wangxuezhijia.mvp.model;

import com.example.wangxuezhijia.base.BaseObserver;
import com.example.wangxuezhijia.bean.LoginBean;
import com.example.wangxuezhijia.mvp.model.m_interfcae.LoginModel_Interface;
import com.example.wangxuezhijia.utils.ApiClient;
import com.example.wangxuezhijia.utils.ConstantUrl;
import com.example.wangxuezhijia.utils.Gson_Utils;
import com.google.gson.Gson;

import java.util.Map;

public class LoginModel {

    private final Gson mMGson = Gson_Utils.getGson();

    /**
     * The map's entries are posted unchanged, so the caller decides which credential fields go
     * into it.
     */
    public void getLoginData(Map<String, String> map, final LoginModel_Interface loginModel_interface) {
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.LOGIN, map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String responseBody) {
                // A body that does not match LoginBean's JSON shape throws from fromJson inside
                // this callback.
                LoginBean loginBean = mMGson.fromJson(responseBody, LoginBean.class);
                if (loginModel_interface != null) {
                    loginModel_interface.loginSuccess(loginBean);
                }

            }

            @Override
            public void onErrorData(Throwable throwable) {
                loginModel_interface.loginFailture(throwable);
            }
        });

    }

}
