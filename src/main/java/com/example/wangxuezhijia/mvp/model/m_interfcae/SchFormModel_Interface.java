/*
 * Callback pair for the form search: success delivers a list of SchFormBean, failure the Throwable
 * raised.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.SchFormBean;

import java.util.List;

public interface SchFormModel_Interface {
    void schFormSuccess(List<SchFormBean> schFormBeanList);

    void schFormFailture(Throwable throwable);
}
