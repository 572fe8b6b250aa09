/*
 * UserInfoDetailModel hands the parsed InsertEducationBean list to insertEducationSuccess, or the
 * request's Throwable to insertEducationFailture.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.InsertEducationBean;

import java.util.List;

public interface InsertEducationModel_Interface {

    void insertEducationSuccess(List<InsertEducationBean> insertEducationBeans);

    void insertEducationFailture(Throwable e);

}
