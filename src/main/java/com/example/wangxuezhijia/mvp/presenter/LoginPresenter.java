/*
 * Handles password login. isNotEmptyPhoneAndPwd checks the two input fields. getLoginData sends
 * the user name, password and yd_type through LoginModel and relays success or failure to the view
 * given in that call.
 */
package com.example.wangxuezhijia.mvp.presenter;

import android.text.TextUtils;

import com.example.wangxuezhijia.base.BasePresenter;
import com.example.wangxuezhijia.bean.LoginBean;
import com.example.wangxuezhijia.mvp.model.LoginModel;
import com.example.wangxuezhijia.mvp.model.m_interfcae.LoginModel_Interface;
import com.example.wangxuezhijia.mvp.view.LoginView_Interface;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述:登录(Presenter)
 */
public class LoginPresenter extends BasePresenter<LoginView_Interface> {
    private final LoginModel mLoginModel;
    public LoginPresenter(){
        mLoginModel=new LoginModel();
    }
    /**
     * 判断手机号和密码输入框不能为空
     */
    public boolean isNotEmptyPhoneAndPwd(String phone, String pwd){
        // Both values must be non-null and non-empty. Whitespace-only text counts as filled
        // because TextUtils.isEmpty does not trim.
        if (!TextUtils.isEmpty(phone)&&!TextUtils.isEmpty(pwd)){
            return true;
        }else {
            return false;
        }
    }
    public void getLoginData(String userName, String password, String ydType, final LoginView_Interface loginView_interface){
        Map<String,String> map=new HashMap<>();
        map.put("userName",userName);
        map.put("password",password);
        // The ydType argument travels under the key "yd_type", not under its camel-case name.
        map.put("yd_type",ydType);
        mLoginModel.getLoginData(map, new LoginModel_Interface() {
            @Override
            public void loginSuccess(LoginBean loginBean) {
                // The LoginBean is passed unchanged to the view argument captured by this
                // callback.
                loginView_interface.loginSuccess(loginBean);
            }
            @Override
            public void loginFailture(Throwable e) {
                loginView_interface.loginFailture(e);
            }
        });
    }
}
