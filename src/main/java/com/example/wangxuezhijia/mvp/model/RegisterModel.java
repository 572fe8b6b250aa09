/*
 * Wraps five POST requests that all follow one pattern. Each method forwards the caller's map to
 * ApiClient.getInstance().postNetWorkMap with a fixed ConstantUrl endpoint and subscribes a
 * BaseObserver. That observer parses the string body with the held Gson into one bean type and
 * passes it to the matching success method of the listener. An error from onErrorData goes to the
 * listener's failure method. Nothing is returned, so the outcome is known only through the
 * listener. The held Gson is the only state the calls share, so none depends on another having run
 * first.
 */
package com.example.wangxuezhijia.mvp.model;

import com.example.wangxuezhijia.base.BaseObserver;
import com.example.wangxuezhijia.bean.MobileCodeBean;
import com.example.wangxuezhijia.bean.NewPhoneBean;
import com.example.wangxuezhijia.bean.RegisterBean;
import com.example.wangxuezhijia.bean.UpdatePhoneBean;
import com.example.wangxuezhijia.bean.VerifyPhoneBean;
import com.example.wangxuezhijia.mvp.model.m_interfcae.NewModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.PhoneCode_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.UpdatePhoneModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.UserModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.VerfityPhoneModel_Interface;
import com.example.wangxuezhijia.utils.ApiClient;
import com.example.wangxuezhijia.utils.ConstantUrl;
import com.example.wangxuezhijia.utils.Gson_Utils;
import com.google.gson.Gson;

import java.util.Map;

public class RegisterModel {

    /**
     * Parser read by every onNextData callback below; final and set once in the constructor, so
     * all five requests decode with the same instance.
     */
    private final Gson mMGson;

    public RegisterModel() {

        // Taken from Gson_Utils rather than built here, so whatever configuration that helper
        // applies, if any, also governs how these beans are decoded.
        mMGson = Gson_Utils.getGson();


    }
//验证业主手机号码是否合法
    public void getVerfityData(Map<String,String> map,VerfityPhoneModel_Interface verfityPhoneModelInterface) {
        // The map is forwarded unchanged, and this class adds no keys, so the caller supplies
        // every parameter. RememberPwdModel.getVerfityData posts to the same endpoint and decodes
        // the same VerifyPhoneBean, so both flows share one response shape.
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.VERFITYPHONE, map)
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNextData(String s) {
                        // fromJson maps the raw body onto VerifyPhoneBean; a body that is not
                        // valid JSON makes Gson throw JsonSyntaxException here, before the
                        // listener is reached.
                        VerifyPhoneBean verifyPhoneBean = mMGson.fromJson(s, VerifyPhoneBean.class);
                        // With a null listener the request is still sent and the body still
                        // parsed, but the bean is then dropped silently.
                        if (verfityPhoneModelInterface != null){
                            verfityPhoneModelInterface.verfityPhoneSuccess(verifyPhoneBean);
                        }
                    }

                    @Override
                    public void onErrorData(Throwable e) {
                        // The Throwable is passed on as received, with no wrapping or retry.
                        verfityPhoneModelInterface.verfityPhoneFailture(e);
            }
                });

    }
//注册业主
    public void getRegisterData(Map<String,String> map,UserModel_Interface userInterface) {

        // Same flow as the phone check, but against ConstantUrl.REGISTER and decoding
        // RegisterBean; the map passes through untouched.
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.REGISTER,map)
                .subscribe(new BaseObserver() {

                    @Override
                    public void onNextData(String s) {
                        RegisterBean registerBean = mMGson.fromJson(s, RegisterBean.class);
                        if (userInterface!=null){
                            userInterface.registerSuccess(registerBean);
                        }
                    }

                    @Override
                    public void onErrorData(Throwable e) {
                        userInterface.registerFailture(e);
            }
                });

}

//注册获取验证码
    public void getPhoneCodeData(Map<String,String> map,PhoneCode_Interface phoneCodeInterface){
        // RememberPwdModel.getRemPwdCodeData posts to the same ConstantUrl.PHONE_CODE and also
        // decodes MobileCodeBean. Any difference between the two requests therefore lies only in
        // the map each caller builds.
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.PHONE_CODE,map)
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNextData(String s) {
                        MobileCodeBean mobileCodeBean = mMGson.fromJson(s, MobileCodeBean.class);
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

//修改绑定手机号码
    public void getUpdatePhoneData(Map<String,String> map, UpdatePhoneModel_Interface updatePhoneModelInterface) {

        // Targets ConstantUrl.UPDATEPHONE and decodes UpdatePhoneBean; the parsed bean again
        // reaches the listener only when the listener is non-null.
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.UPDATEPHONE,map)
                .subscribe(new BaseObserver() {

                    @Override
                    public void onNextData(String s) {
                        UpdatePhoneBean updatePhoneBean = mMGson.fromJson(s, UpdatePhoneBean.class);
                        if (updatePhoneModelInterface!=null){
                            updatePhoneModelInterface.updatePhoneSuccess(updatePhoneBean);
                        }
                    }

                    @Override
                    public void onErrorData(Throwable e) {
                        updatePhoneModelInterface.updatePhoneFailture(e);
                    }
                });

    }
//验证要更改的手机号码是否被注册过
        public void getNewphoneData(Map<String,String> map, NewModel_Interface newModelInterface) {

        // Decodes NewPhoneBean from ConstantUrl.NEWPHONE; this method does no checks of its own on
        // the map, so empty or missing entries are sent as given.
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.NEWPHONE,map)
                .subscribe(new BaseObserver() {

                    @Override
                    public void onNextData(String s) {
                        NewPhoneBean newPhoneBean = mMGson.fromJson(s, NewPhoneBean.class);
                        if (newModelInterface!=null){
                            newModelInterface.newPhoneSuccess(newPhoneBean);
                        }
                    }

                    @Override
                    public void onErrorData(Throwable e) {
                        newModelInterface.newPhoneFailture(e);
                    }
                });
    }
}
