/*
 * Seven success callbacks carry welfare data and evaluation option data, while
 * hotplatformTopFailture is the sole error callback, so failures of any of those requests arrive
 * there.
 */
package com.example.wangxuezhijia.mvp.view;

import com.example.wangxuezhijia.bean.ClassWayBean;
import com.example.wangxuezhijia.bean.EvaEducationBean;
import com.example.wangxuezhijia.bean.EvaEquityBean;
import com.example.wangxuezhijia.bean.EvaSubjectBean;
import com.example.wangxuezhijia.bean.EvaluatingBean;
import com.example.wangxuezhijia.bean.PageWelfareBean;
import com.example.wangxuezhijia.bean.PageWelfareListBean;
import com.example.wangxuezhijia.bean.SchFormBean;

import java.util.List;

public interface HotPlatformView_Interface {
    void hotplatformTopSuccess(PageWelfareBean pageWelfareBeans);
    void hotplatformTopFailture(Throwable e);
    void hotplatformlistSuccess(PageWelfareListBean pageWelfareListBean);
    /**
     * The following callbacks each deliver a list, except evaluatingSuccess, which takes a single
     * EvaluatingBean.
     */
    void educationSuccess(List<EvaEducationBean> EvaEducationBeans);
    void subjectSuccess(List<EvaSubjectBean> EvaSubjectBeans);
    void evaluatingSuccess(EvaluatingBean evaluatingBeans);
    void equitySuccess(List<EvaEquityBean> evaEquityBeans);
    void schFormSuccess(List<SchFormBean> SchFormBeans);
    void schClasswaySuccess(List<ClassWayBean> classWayBeans);
}
