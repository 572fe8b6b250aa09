/*
 * Receives the education top block and list; educationFailture is the one error callback for both.
 */
package com.example.wangxuezhijia.mvp.view;

import com.example.wangxuezhijia.bean.EducationListBean;
import com.example.wangxuezhijia.bean.EducationTopBean;

public interface EducationView_Interface {
    void educationTopSuccess(EducationTopBean educationTopBeans);
    void educationFailture(Throwable e);
    void educationListSuccess(EducationListBean educationListBeans);
}
