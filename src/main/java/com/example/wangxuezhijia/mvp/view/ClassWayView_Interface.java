/*
 * Receives three kinds of results, an EvaluatingBean and two bean lists, while classWayFailture is
 * the only error callback declared, so errors from any of them share it.
 */
package com.example.wangxuezhijia.mvp.view;

import com.example.wangxuezhijia.bean.EvaEducationBean;
import com.example.wangxuezhijia.bean.EvaSubjectBean;
import com.example.wangxuezhijia.bean.EvaluatingBean;

import java.util.List;

public interface ClassWayView_Interface {
    void classWaySuccess(EvaluatingBean evaluatingBean);
    void clazzSuccess(List<EvaEducationBean> evaEducationBeans);
    void curriculumSuccess(List<EvaSubjectBean> evaSubjectBeans);
    void classWayFailture(Throwable e);
}
