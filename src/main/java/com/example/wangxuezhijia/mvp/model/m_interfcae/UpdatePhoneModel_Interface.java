/*
 * Callback pair for the phone update: success delivers an UpdatePhoneBean, failure the Throwable
 * raised.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.UpdatePhoneBean;

public interface UpdatePhoneModel_Interface {
    void updatePhoneSuccess(UpdatePhoneBean updatePhoneBean);

    void updatePhoneFailture(Throwable throwable);
}
