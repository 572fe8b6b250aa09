/*
 * Callback pair for an education list load: an EducationListBean on success, or the Throwable on
 * failure.
 */
package com.example.wangxuezhijia.mvp.view;

import com.example.wangxuezhijia.bean.EducationListBean;

public interface V_Eduucation_Interface {
    void educationListSuccess(EducationListBean educationListBean);
    void educationListFailture(Throwable e);
}
