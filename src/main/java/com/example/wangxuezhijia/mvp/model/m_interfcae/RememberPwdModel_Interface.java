/*
 * Callback pair for the remember-password request: success delivers a RememberPwdBean, failure the
 * Throwable raised.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.RememberPwdBean;

public interface RememberPwdModel_Interface {
    void rememberPwdSuccess(RememberPwdBean rememberPwdBean);

    void rememberPwdFailture(Throwable throwable);
}
