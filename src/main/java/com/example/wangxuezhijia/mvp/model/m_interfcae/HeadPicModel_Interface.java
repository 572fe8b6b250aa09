/*
 * UserInfoDetailModel calls headpicSuccess with the parsed HeadPicBean, or headpicFailture with
 * the Throwable.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.HeadPicBean;

public interface HeadPicModel_Interface {

    void headpicSuccess(HeadPicBean headPicBean);

    void headpicFailture(Throwable e);

}
