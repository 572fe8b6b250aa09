/*
 * Callback pair for the sign request: success delivers a SignBean, failure the Throwable.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.SignBean;

public interface SignModel_Interface {
    void signSuccess(SignBean signBean);
    void signFailture(Throwable throwable);
}
