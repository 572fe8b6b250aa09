/*
 * Callbacks for registration and phone-number flows: registering, requesting a verification code,
 * verifying the phone, and changing to a new phone. Only registration has a failure callback here.
 */
package com.example.wangxuezhijia.mvp.view;

import com.example.wangxuezhijia.bean.MobileCodeBean;
import com.example.wangxuezhijia.bean.NewPhoneBean;
import com.example.wangxuezhijia.bean.RegisterBean;
import com.example.wangxuezhijia.bean.UpdatePhoneBean;
import com.example.wangxuezhijia.bean.VerifyPhoneBean;

public interface UserView_Interface {
    void registerPSuccess(RegisterBean registerBean);
    void registerPFailture(Throwable e);
    void phoneCodeSuccess(MobileCodeBean mobileCodeBean);
    void verfityPhoneSuccess(VerifyPhoneBean verifyPhoneBean);
    void updatePhoneSuccess(UpdatePhoneBean updatePhoneBean);
    void newPhoneSuccess(NewPhoneBean newPhoneBean);
}
