/*
 * Callback pair for the password update: success delivers an UpdatePwdBean, failure the Throwable
 * raised.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.UpdatePwdBean;

public interface UpdatePwdModel_Interface {
    void updatePwdSuccess(UpdatePwdBean updatePwdBean);

    void updatePwdFailture(Throwable throwable);
}
