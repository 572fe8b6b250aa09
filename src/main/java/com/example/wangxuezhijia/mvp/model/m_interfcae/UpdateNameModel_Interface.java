/*
 * Callback pair for the name update: success delivers an UpdateNameBean, failure the Throwable
 * raised.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.UpdateNameBean;

public interface UpdateNameModel_Interface {
    void updatenameSuccess(UpdateNameBean updateNameBean);

    void updatenameFailture(Throwable throwable);
}
