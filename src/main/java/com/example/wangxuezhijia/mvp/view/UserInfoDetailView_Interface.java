/*
 * Callbacks for the user-detail screen's results: loading details, saving them, a head picture
 * upload and an education list. Only the detail load has a failure callback; the other three
 * report success alone.
 */
package com.example.wangxuezhijia.mvp.view;

import com.example.wangxuezhijia.bean.HeadPicBean;
import com.example.wangxuezhijia.bean.InsertEducationBean;
import com.example.wangxuezhijia.bean.UpdateUserInfoDetailBean;
import com.example.wangxuezhijia.bean.UserInfoDetailBean;

import java.util.List;

public interface UserInfoDetailView_Interface {
    void userinfoDetailSuccess(UserInfoDetailBean userInfoDetailBean);
    void userinfoDetailFailture(Throwable e);
    void updateUserinfoDetailSuccess(UpdateUserInfoDetailBean updateUserInfoDetailBean);
    void headpicSuccess(HeadPicBean headPicBean);
    void insertEducationSuccess(List<InsertEducationBean> insertEducationBeans);
}
