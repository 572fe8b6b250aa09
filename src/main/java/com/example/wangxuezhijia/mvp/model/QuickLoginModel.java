/*
 * Handles the phone-based login flow with two requests. One asks ConstantUrl.PHONE_CODE to send a
 * verification code, and the other posts the login map to ConstantUrl.QUICKPHONE_LOGIN. Each
 * parses its reply with the shared Gson and reports to its own listener. Nothing in this class
 * enforces that the code request comes before the login request; the caller must place any code it
 * obtained into the login map.
 */
package com.example.wangxuezhijia.mvp.model;

import com.example.wangxuezhijia.base.BaseObserver;
import com.example.wangxuezhijia.bean.MobileCodeBean;
import com.example.wangxuezhijia.bean.QuickLoginBean;
import com.example.wangxuezhijia.mvp.model.m_interfcae.PhoneCode_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.QuickLoginModel_Interface;
import com.example.wangxuezhijia.utils.ApiClient;
import com.example.wangxuezhijia.utils.ConstantUrl;
import com.example.wangxuezhijia.utils.Gson_Utils;
import com.google.gson.Gson;

import java.util.Map;

public class QuickLoginModel {

    private final Gson gson = Gson_Utils.getGson();

    /**
     * Posts the map unchanged to the quick-login endpoint, and the resulting QuickLoginBean goes
     * to quickLoginSuccess.
     */
    public void getQuickLoginData(Map<String, String> map, final QuickLoginModel_Interface quickLoginModel_interface) {

        ApiClient.getInstance().postNetWorkMap(ConstantUrl.QUICKPHONE_LOGIN, map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String responseBody) {
                // If the body does not fit QuickLoginBean, fromJson throws and the listener is not
                // called from this callback.
                QuickLoginBean quickLoginBean = gson.fromJson(responseBody, QuickLoginBean.class);
                if (quickLoginModel_interface != null) {
                    quickLoginModel_interface.quickLoginSuccess(quickLoginBean);
                }
            }

            @Override
            public void onErrorData(Throwable throwable) {
                quickLoginModel_interface.quickLoginFailture(throwable);
            }
        });

    }

    /**
     * Requests a verification code; the reply is parsed into MobileCodeBean, and errors go to
     * phoneCodeFailture.
     */
    public void getQuickPhoneCodeData(Map<String, String> map, final PhoneCode_Interface phoneCodeInterface){
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.PHONE_CODE, map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String responseBody) {
                MobileCodeBean mobileCodeBean = gson.fromJson(responseBody, MobileCodeBean.class);
                if (phoneCodeInterface != null){
                    phoneCodeInterface.phoneCodeSuccess(mobileCodeBean);
                }
            }

            @Override
            public void onErrorData(Throwable throwable) {
                phoneCodeInterface.phoneCodeFailture(throwable);
            }
        });
    }
}
