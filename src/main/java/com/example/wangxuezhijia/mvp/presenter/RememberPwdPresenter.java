/*
 * Drives the forgotten-password flow: checking a phone number, requesting a reset code, and
 * submitting the new password, each through one RememberPwdModel created in the constructor. Every
 * request builds a fresh string map and passes it to the model with an anonymous listener. That
 * listener sends successes to the matching method of the view given to the call, and failures of
 * all three requests go to rememberPwdFailture. isRememberPwd is a local emptiness check with no
 * request.
 */
package com.example.wangxuezhijia.mvp.presenter;

import com.example.wangxuezhijia.base.BasePresenter;
import com.example.wangxuezhijia.bean.MobileCodeBean;
import com.example.wangxuezhijia.bean.RememberPwdBean;
import com.example.wangxuezhijia.bean.VerifyPhoneBean;
import com.example.wangxuezhijia.mvp.model.RememberPwdModel;
import com.example.wangxuezhijia.mvp.model.m_interfcae.PhoneCode_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.RememberPwdModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.VerfityPhoneModel_Interface;
import com.example.wangxuezhijia.mvp.view.RememberView_Interface;

import java.util.HashMap;
import java.util.Map;

/**
 * Desc: 忘记密码
 */
public class RememberPwdPresenter extends BasePresenter<RememberView_Interface> {

    /**
     * Final and set once in the constructor; every request goes through this one model.
     */
    private final RememberPwdModel rememberPwdModel;

    public RememberPwdPresenter() {
        rememberPwdModel = new RememberPwdModel();
    }

    /**
     * 重置密码返回
     * @param mobileNo
     * @param mobileCode
     * @param password
     * @param pwd
     * @param rememberViewInterface
     */
    public void getRememberPwd(String mobileNo, String mobileCode, String password, String pwd, final RememberView_Interface rememberViewInterface){
        Map<String, String> map  = new HashMap<>();
        map.put("mobileNo", mobileNo);
        map.put("mobileCode", mobileCode);
        map.put("password", password);
        // The password and its second entry are sent as separate keys; nothing in this presenter
        // compares them.
        map.put("pwd", pwd);

        rememberPwdModel.getRememberData(map, new RememberPwdModel_Interface() {
            @Override
            public void rememberPwdSuccess(RememberPwdBean bean) {
                rememberViewInterface.rememberPwdSuccess(bean);
            }

            @Override
            public void rememberPwdFailture(Throwable e) {
                rememberViewInterface.rememberPwdFailture(e);
            }
        });
    }

    public boolean isRememberPwd(String mobileNo, String mobileCode, String password, String pwd) {
        // True only when all four strings are non-empty; evaluation stops at the first empty one,
        // and a null reached before that throws NullPointerException.
        return !mobileNo.isEmpty() && !mobileCode.isEmpty() && !password.isEmpty() && !pwd.isEmpty();

    }
    /**
     * 获取重置密码验证码
     * @param mobileNo
     * @param rememberViewInterface
     */
    public void getRemPwdCode(String mobileNo, final RememberView_Interface rememberViewInterface){
        Map<String, String> map  = new HashMap<>();
        map.put("mobileNo", mobileNo);
        // The reset code uses the same listener type as the registration code request but a
        // separate model call, getRemPwdCodeData.
        rememberPwdModel.getRemPwdCodeData(map, new PhoneCode_Interface() {
            @Override
            public void phoneCodeSuccess(MobileCodeBean bean) {
                rememberViewInterface.phoneCodeSuccess(bean);
            }

            @Override
            public void phoneCodeFailture(Throwable e) {
                // Code-request failures share rememberPwdFailture with the reset itself and the
                // number check.
                rememberViewInterface.rememberPwdFailture(e);
            }
        });
    }

    /**
     * 校验手机号
     * @param mobileNo
     * @param rememberViewInterface
     */
    public void getVerfityPhone (String mobileNo, final RememberView_Interface rememberViewInterface){
        Map<String, String> map  = new HashMap<>();
        map.put("mobileNo", mobileNo);
        rememberPwdModel.getVerfityData(map, new VerfityPhoneModel_Interface() {
            @Override
            public void verfityPhoneSuccess(VerifyPhoneBean bean) {
                rememberViewInterface.verfityPhoneSuccess(bean);
            }

            @Override
            public void verfityPhoneFailture(Throwable e) {
                rememberViewInterface.rememberPwdFailture(e);
            }
        });
    }
}
