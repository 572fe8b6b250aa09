/*
 * Callback pair for the share request: success delivers a ShareBean, failure the Throwable.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.ShareBean;

public interface ShareModel_Interface {
    void shareSuccess(ShareBean shareBean);

    void shareFailture(Throwable throwable);
}
