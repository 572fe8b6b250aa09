/*
 * Turns phone-account requests (number check, verification code, registration, and the two steps
 * of changing the bound phone) into string maps for one RegisterModel, then relays each model
 * callback to the view passed into that call. Each request method builds its own HashMap and hands
 * it to the model with an anonymous listener. The listener sends a success bean to the matching
 * view method, and every failure, whatever the request, goes to registerPFailture. The three
 * emptiness helpers only inspect their strings and make no request. The only shared state is the
 * model instance created with the presenter.
 */
package com.example.wangxuezhijia.mvp.presenter;

import com.example.wangxuezhijia.base.BasePresenter;
import com.example.wangxuezhijia.bean.MobileCodeBean;
import com.example.wangxuezhijia.bean.NewPhoneBean;
import com.example.wangxuezhijia.bean.RegisterBean;
import com.example.wangxuezhijia.bean.UpdatePhoneBean;
import com.example.wangxuezhijia.bean.VerifyPhoneBean;
import com.example.wangxuezhijia.mvp.model.RegisterModel;
import com.example.wangxuezhijia.mvp.model.m_interfcae.NewModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.PhoneCode_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.UpdatePhoneModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.UserModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.VerfityPhoneModel_Interface;
import com.example.wangxuezhijia.mvp.view.UserView_Interface;

import java.util.HashMap;
import java.util.Map;

/**
 * Desc: 注册Presenter
 */
public class RegisterPresenter extends BasePresenter<UserView_Interface> {

    private RegisterModel mRegisterModel = new RegisterModel();

    /**
     * 校验手机号
     * @param mobileNo
     */
    public void getVerfityPhone (String mobileNo, final UserView_Interface userViewInterface){
        // A fresh map per call, so one request's parameters never leak into another; the keys are
        // the field names the model receives.
        Map<String, String> map  = new HashMap<>();
        map.put("mobileNo", mobileNo);
        // The anonymous listener captures the view, which is why the parameter is final; results
        // go to the view passed to this call, whatever view a later call passes.
        mRegisterModel.getVerfityData(map, new VerfityPhoneModel_Interface() {
            @Override
            public void verfityPhoneSuccess(VerifyPhoneBean bean) {
                userViewInterface.verfityPhoneSuccess(bean);
            }

            @Override
            public void verfityPhoneFailture(Throwable e) {
                // A failed number check is reported through registerPFailture, like every failure
                // in this presenter.
                userViewInterface.registerPFailture(e);
            }
        });
    }

    /**
     * 注册
     * @param mobileNo 手机号码
     * @param mobileCode 手机验证码
     * @param password 登录密码
     * @param terminalType 终端类型
     */
    public void getRegister (String mobileNo, String mobileCode, String password, int terminalType, final UserView_Interface userView_interface){
        //创建Map对象存储数据
        Map<String, String> map  = new HashMap<>();
        map.put("mobileNo",mobileNo);
        map.put("mobileCode",mobileCode);
        map.put("password",password);
        // The map holds only strings, so the int goes in as its decimal form; for example 1
        // becomes "1".
        map.put("terminalType",""+terminalType);

        //传入map
        mRegisterModel.getRegisterData(map, new UserModel_Interface() {
            @Override
            public void registerSuccess(RegisterBean bean) {
                userView_interface.registerPSuccess(bean);
            }

            @Override
            public void registerFailture(Throwable e) {
                userView_interface.registerPFailture(e);
            }
        });
    }

    /**
     * 判断输入是否为空
     * @param mobileNo
     * @return
     */
    public boolean isNotEmpty(String mobileNo) {
        // A null argument throws NullPointerException.
        return !mobileNo.isEmpty();
    }

    /**
     * 判断注册时输入是否为空
     * @param mobileCode
     * @param password
     * @param pwd
     * @return
     */
    public boolean isRegisterCode(String mobileCode, String password, String pwd) {
        // Evaluation stops at the first empty string, so with mobileCode "" the result is false
        // and the other two are never read; a null that does get evaluated throws
        // NullPointerException. It only checks emptiness, and password and pwd are not compared
        // with each other.
        return !mobileCode.isEmpty() && !password.isEmpty() && !pwd.isEmpty();
    }

    /**
     * 判断修改手机号时输入是否为空
     * @param mobileNo
     * @param mobileCode
     * @return
     */
    public boolean isNotEmptyUpdatePhone(String mobileNo, String mobileCode) {
        // True only when both strings have at least one character; whitespace-only input such as "
        // " counts as non-empty.
        return !mobileNo.isEmpty() && !mobileCode.isEmpty();
    }

    /**
     * 获取手机验证码
     * @param mobileNo 手机号码
     */
    public void getMobileCode (String mobileNo, final UserView_Interface userViewInterface){
        //创建Map对象存储数据
        Map<String, String> map  = new HashMap<>();
        map.put("mobileNo",mobileNo);
        //传入map
        mRegisterModel.getPhoneCodeData(map, new PhoneCode_Interface() {
            @Override
            public void phoneCodeSuccess(MobileCodeBean bean) {
                userViewInterface.phoneCodeSuccess(bean);
            }

            @Override
            public void phoneCodeFailture(Throwable e) {
                userViewInterface.registerPFailture(e);
            }
        });
    }

    /**
     * 原手机验证
     * @param token
     * @param mobileNo
     * @param mobileCode
     */
    public void getUpdatePhone (String token, String mobileNo, String mobileCode, final UserView_Interface userViewInterface) {
        //创建Map对象存储数据
        Map<String, String> map  = new HashMap<>();
        // This step sends the token, phone and code for the currently bound phone; getNewPhone
        // sends the same three keys through a different model call for the replacement number.
        map.put("token",token);
        map.put("mobileNo",mobileNo);
        map.put("mobileCode",mobileCode);
        //传入map
        mRegisterModel.getUpdatePhoneData(map, new UpdatePhoneModel_Interface() {
            @Override
            public void updatePhoneSuccess(UpdatePhoneBean bean) {
                userViewInterface.updatePhoneSuccess(bean);
            }

            @Override
            public void updatePhoneFailture(Throwable e) {
                userViewInterface.registerPFailture(e);
            }
        });
    }

    /**
     * 现手机验证
     * @param token
     * @param mobileNo
     * @param mobileCode
     */
    public void getNewPhone (String token, String mobileNo, String mobileCode, final UserView_Interface userViewInterface) {
        //创建Map对象存储数据
        Map<String, String> map  = new HashMap<>();
        map.put("token",token);
        map.put("mobileNo",mobileNo);
        map.put("mobileCode",mobileCode);
        //传入map
        mRegisterModel.getNewphoneData(map, new NewModel_Interface() {
            @Override
            public void newPhoneSuccess(NewPhoneBean bean) {
                userViewInterface.newPhoneSuccess(bean);
            }

            @Override
            public void newPhoneFailture(Throwable e) {
                userViewInterface.registerPFailture(e);
            }
        });
    }
}
