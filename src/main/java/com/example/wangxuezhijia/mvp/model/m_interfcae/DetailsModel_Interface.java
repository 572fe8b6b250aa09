/*
 * detailsSuccess receives the parsed DetailsBean, and detailsFailture receives the request's
 * Throwable.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.DetailsBean;

public interface DetailsModel_Interface {

    void detailsSuccess(DetailsBean detailsBean);

    void detailsFailture(Throwable e);

}
