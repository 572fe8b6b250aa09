/*
 * Callback pair for reading user detail information: success delivers a UserInfoDetailBean,
 * failure the Throwable.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.UserInfoDetailBean;

public interface UserInfoDetailModel_Interface {
    void userinfoDetailSuccess(UserInfoDetailBean userInfoDetailBean);

    void userinfoDetailFailture(Throwable throwable);
}
