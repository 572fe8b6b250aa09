/*
 * haveNeviewSuccess receives a List of HaveNeviewBean items, and haveNeviewFailture receives the
 * Throwable from the failed request.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.HaveNeviewBean;

import java.util.List;

public interface HaveNeviewModel_Interface {

    void haveNeviewSuccess(List<HaveNeviewBean> haveNeviewBeans);

    void haveNeviewFailture(Throwable e);

}
