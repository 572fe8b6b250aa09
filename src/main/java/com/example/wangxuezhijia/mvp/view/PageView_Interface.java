/*
 * Callback set for the page's many blocks: slideshow, ads, welfare, zhengce, education, subject
 * picture and study-share data, each delivered through its own success method.
 */
package com.example.wangxuezhijia.mvp.view;

import com.example.wangxuezhijia.bean.ADBean;
import com.example.wangxuezhijia.bean.EducationListBean;
import com.example.wangxuezhijia.bean.EducationTopBean;
import com.example.wangxuezhijia.bean.PageWelfareBean;
import com.example.wangxuezhijia.bean.PageWelfareListBean;
import com.example.wangxuezhijia.bean.SlideShowBean;
import com.example.wangxuezhijia.bean.ZhengCeBean;
import com.example.wangxuezhijia.bean.subject.SubjectPicBean;

public interface PageView_Interface {

    void slideshowSuccess(SlideShowBean slideShowBeans);
    void adSuccess(ADBean adBeans);
    void pagewelfareTopSuccess(PageWelfareBean pageWelfareBeans);
    void zhengceSuccess(ZhengCeBean zhengCeBeans);
    /**
     * The only error method here, so a failure of any page request lands in it, whichever block it
     * was for.
     */
    void zhengceFailture(Throwable e);
    void welfarelistSuccess(PageWelfareListBean welfareListBeans);
    void pageEduTopSuccess(EducationTopBean educationTopBeans);
    void subjectPicSuccess(SubjectPicBean subjectPicBeans);
    /**
     * Takes the same EducationListBean type the education list callbacks use elsewhere.
     */
    void studyShareListSuccess(EducationListBean studyShareListBeans);
}
