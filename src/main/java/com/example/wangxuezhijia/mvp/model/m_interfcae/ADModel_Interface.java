/*
 * Callback pair: adSuccess gets the parsed ADBean, and adFailture gets the Throwable.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.ADBean;

public interface ADModel_Interface {

    void adSuccess(ADBean adBean);

    void adFailture(Throwable e);

}
