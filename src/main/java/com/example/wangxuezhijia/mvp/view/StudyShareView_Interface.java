/*
 * Top block and list results for study share; studyShareFailture handles errors from both.
 */
package com.example.wangxuezhijia.mvp.view;

import com.example.wangxuezhijia.bean.EducationListBean;
import com.example.wangxuezhijia.bean.EducationTopBean;

public interface StudyShareView_Interface {
    void studyShareSuccess(EducationTopBean educationTopBeans);
    void studyShareFailture(Throwable e);
    void studyShareListSuccess(EducationListBean studyShareListBeans);
}
