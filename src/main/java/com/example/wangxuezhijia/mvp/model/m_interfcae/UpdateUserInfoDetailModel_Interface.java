/*
 * Callback pair for updating user detail information: success delivers an
 * UpdateUserInfoDetailBean, failure the Throwable raised.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.UpdateUserInfoDetailBean;

public interface UpdateUserInfoDetailModel_Interface {
    void updateUserinfoDetailSuccess(UpdateUserInfoDetailBean updateUserInfoDetailBean);

    void updateUserinfoDetailFailture(Throwable throwable);
}
