/*
 * Callback pair for the ZhengCe request: success delivers a ZhengCeBean, failure the Throwable.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.ZhengCeBean;

public interface ZhengCeModel_Interface {
    void zhengceSuccess(ZhengCeBean zhengCeBean);
    void zhengceFailture(Throwable throwable);
}
