/*
 * Callback pair for the class-way search: success delivers a list of ClassWayBean, failure the
 * Throwable raised.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.ClassWayBean;

import java.util.List;

public interface SchClassWayModel_Interface {
    void schClasswaySuccess(List<ClassWayBean> classWayBeanList);

    void schClasswayFailture(Throwable throwable);
}
