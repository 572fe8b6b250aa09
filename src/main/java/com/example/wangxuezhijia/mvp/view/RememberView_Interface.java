/*
 * The rememberPwd, phone verification and phone code requests each have a success method but share
 * rememberPwdFailture for errors.
 */
package com.example.wangxuezhijia.mvp.view;

import com.example.wangxuezhijia.bean.MobileCodeBean;
import com.example.wangxuezhijia.bean.RememberPwdBean;
import com.example.wangxuezhijia.bean.VerifyPhoneBean;

public interface RememberView_Interface {
    void rememberPwdSuccess(RememberPwdBean rememberPwdBean);
    void rememberPwdFailture(Throwable e);
    void verfityPhoneSuccess(VerifyPhoneBean verifyPhoneBean);
    void phoneCodeSuccess(MobileCodeBean mobileCodeBean);
}
