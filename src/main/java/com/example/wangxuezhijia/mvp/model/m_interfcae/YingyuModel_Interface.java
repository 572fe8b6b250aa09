/*
 * Callback pair for the yingyu request: success delivers a YingYuBean, failure the Throwable.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.YingYuBean;

public interface YingyuModel_Interface {
    void yingyuSuccess(YingYuBean yingYuBean);
    void yingyuFailture(Throwable throwable);
}
