/*
 * Handles login by SMS code in two steps. getQuickMobileCode asks QuickLoginModel for a code for a
 * mobile number, and getquickLogin then sends the number, the code and yd_type to log in.
 * isPhoneQuick is the input check before either request. Both requests hand their results to the
 * view passed with the call, and both failure paths end in quickLoginFailture.
 */
package com.example.wangxuezhijia.mvp.presenter;

import com.example.wangxuezhijia.base.BasePresenter;
import com.example.wangxuezhijia.bean.MobileCodeBean;
import com.example.wangxuezhijia.bean.QuickLoginBean;
import com.example.wangxuezhijia.mvp.model.QuickLoginModel;
import com.example.wangxuezhijia.mvp.model.m_interfcae.PhoneCode_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.QuickLoginModel_Interface;
import com.example.wangxuezhijia.mvp.view.QuickLoginView_Interface;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述:快速登录（Presenter）
 */
public class QuickLoginPresenter extends BasePresenter<QuickLoginView_Interface> {
    private final QuickLoginModel quickLoginModel;
    public QuickLoginPresenter(){
        quickLoginModel=new QuickLoginModel();
    }
    /**
     * 判断手机号输入框不能为空
     */
    public boolean isPhoneQuick(String phone){
        // Uses String.isEmpty, so phone must not be null; a null argument throws
        // NullPointerException instead of returning false. Whitespace-only input counts as filled.
        if (phone.isEmpty()){
            return false;
        }else {
            return true;
        }
    }
    public void getquickLogin(String mobileNo, String phoneCode, String ydType, final QuickLoginView_Interface quickLoginViewInterface){
        Map<String,String> map=new HashMap<>();
        map.put("mobileNo",mobileNo);
        // phoneCode is put as given, with no check that it is present.
        map.put("phoneCode",phoneCode);
        // ydType travels under the key "yd_type", as in password login.
        map.put("yd_type",ydType);
        quickLoginModel.getQuickLoginData(map, new QuickLoginModel_Interface() {
            @Override
            public void quickLoginSuccess(QuickLoginBean quickLoginBean) {
                quickLoginViewInterface.quickLoginSuccess(quickLoginBean);
            }

            @Override
            public void quickLoginFailture(Throwable e) {
                quickLoginViewInterface.quickLoginFailture(e);
            }
        });
    }
   public void getQuickMobileCode(String mobileNo,final QuickLoginView_Interface quickLoginViewInterface){
       Map<String,String> map=new HashMap<>();
       // Only the mobile number is sent for the code request.
       map.put("mobileNo",mobileNo);
       quickLoginModel.getQuickPhoneCodeData(map, new PhoneCode_Interface() {
           @Override
           public void phoneCodeSuccess(MobileCodeBean mobileCodeBean) {
               quickLoginViewInterface.phoneCodeSuccess(mobileCodeBean);
           }

           @Override
           public void phoneCodeFailture(Throwable e) {
               // A failure to obtain the code is reported through quickLoginFailture, the same
               // view callback as a failed login.
               quickLoginViewInterface.quickLoginFailture(e);
           }
       });
   }
}
