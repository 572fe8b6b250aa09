/*
 * Callback pair for the collect check: success delivers a VerifyCollectBean, failure the Throwable
 * raised.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.VerifyCollectBean;

public interface VerifyCollectModel_Interface {
    void verifyCollectSuccess(VerifyCollectBean verifyCollectBean);

    void verifyCollectFailture(Throwable throwable);
}
