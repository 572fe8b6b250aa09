/*
 * Callback pair for phone verification: success delivers a VerifyPhoneBean, failure the Throwable
 * raised.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.VerifyPhoneBean;

public interface VerfityPhoneModel_Interface {
    void verfityPhoneSuccess(VerifyPhoneBean verifyPhoneBean);

    void verfityPhoneFailture(Throwable throwable);
}
