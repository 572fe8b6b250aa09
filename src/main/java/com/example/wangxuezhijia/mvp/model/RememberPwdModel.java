/*
 * Runs three POST requests with the same shape. The caller's map goes to postNetWorkMap at a fixed
 * endpoint, and the BaseObserver parses the string body with the held Gson into a bean. That bean
 * goes to the listener's success method, while an error goes to its failure method. Two of the
 * three reuse endpoints and beans that RegisterModel also calls: PHONE_CODE with MobileCodeBean
 * and VERFITYPHONE with VerifyPhoneBean. A change to those response shapes therefore affects both
 * classes.
 */
package com.example.wangxuezhijia.mvp.model;

import com.example.wangxuezhijia.base.BaseObserver;
import com.example.wangxuezhijia.bean.MobileCodeBean;
import com.example.wangxuezhijia.bean.RememberPwdBean;
import com.example.wangxuezhijia.bean.VerifyPhoneBean;
import com.example.wangxuezhijia.mvp.model.m_interfcae.PhoneCode_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.RememberPwdModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.VerfityPhoneModel_Interface;
import com.example.wangxuezhijia.utils.ApiClient;
import com.example.wangxuezhijia.utils.ConstantUrl;
import com.example.wangxuezhijia.utils.Gson_Utils;
import com.google.gson.Gson;

import java.util.Map;

public class RememberPwdModel {
    /**
     * Set once from Gson_Utils in the constructor and read by each callback in this class.
     */
    private final Gson gson;

    public RememberPwdModel() {
        gson = Gson_Utils.getGson();

    }
//修改密码
    public void getRememberData(Map<String,String> map, RememberPwdModel_Interface rememberPwdModelInterface) {
        // Posts to ConstantUrl.REMEMBER_PASSWORD with the map unchanged; the parsed
        // RememberPwdBean reaches the listener only when the listener is non-null.
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.REMEMBER_PASSWORD,map)
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNextData(String s) {
                        RememberPwdBean rememberPwdBean = gson.fromJson(s, RememberPwdBean.class);
                        if (rememberPwdModelInterface!= null){
                            rememberPwdModelInterface.rememberPwdSuccess(rememberPwdBean);
                        }
                    }

                    @Override
                    public void onErrorData(Throwable e) {
                        // The error goes straight to the listener, with no wrapping or retry.
                        rememberPwdModelInterface.rememberPwdFailture(e);
                    }
                });
    }

//忘记密码获取验证码
    public void getRemPwdCodeData(Map<String,String> map, PhoneCode_Interface phoneCodeInterface) {
        // The listener type PhoneCode_Interface is shared with RegisterModel.getPhoneCodeData, so
        // one listener implementation works for either call.
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.PHONE_CODE,map)
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNextData(String s) {
                        MobileCodeBean mobileCodeBean = gson.fromJson(s, MobileCodeBean.class);
                        if (phoneCodeInterface != null){
                            phoneCodeInterface.phoneCodeSuccess(mobileCodeBean);
                        }
                    }

                    @Override
                    public void onErrorData(Throwable e) {
                        phoneCodeInterface.phoneCodeFailture(e);
                    }
                });
    }

//忘记密码验证手机号码是否有效
    public void getVerfityData(Map<String,String> map, VerfityPhoneModel_Interface verfityPhoneModelInterface) {
            // Behaves exactly like RegisterModel.getVerfityData, with the same endpoint, bean and
            // listener methods.
            ApiClient.getInstance().postNetWorkMap(ConstantUrl.VERFITYPHONE, map)
                    .subscribe(new BaseObserver() {
                        @Override
                        public void onNextData(String s) {
                            VerifyPhoneBean verifyPhoneBean = gson.fromJson(s, VerifyPhoneBean.class);
                            if (verfityPhoneModelInterface != null) {
                                verfityPhoneModelInterface.verfityPhoneSuccess(verifyPhoneBean);
                            }
                        }

                        @Override
                        public void onErrorData(Throwable e) {
                            verfityPhoneModelInterface.verfityPhoneFailture(e);
                        }
                    });

    }
}
