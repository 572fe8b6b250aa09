/*
 * Groups the home page requests: policy items, the advertisement, the slideshow, welfare header
 * and list, subject pictures, the education header and the education list. Every method repeats
 * one shape. ApiClient posts to a ConstantUrl endpoint, the BaseObserver callback parses the body
 * string with the shared Gson into the matching bean, and the listener gets either that bean or
 * the Throwable. Three methods use postNet with no parameter map, and the rest use postNetWorkMap
 * with the caller's map. The methods share no state besides Gson, so the page may fire them in any
 * order.
 */
package com.example.wangxuezhijia.mvp.model;

import com.example.wangxuezhijia.base.BaseObserver;
import com.example.wangxuezhijia.bean.ADBean;
import com.example.wangxuezhijia.bean.EducationListBean;
import com.example.wangxuezhijia.bean.EducationTopBean;
import com.example.wangxuezhijia.bean.KeChengBean;
import com.example.wangxuezhijia.bean.PageWelfareBean;
import com.example.wangxuezhijia.bean.PageWelfareListBean;
import com.example.wangxuezhijia.bean.SlideShowBean;
import com.example.wangxuezhijia.bean.ZhengCeBean;
import com.example.wangxuezhijia.bean.subject.SubjectPicBean;
import com.example.wangxuezhijia.mvp.model.m_interfcae.ADModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.EducationListModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.EducationTopModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.PageWelfareListModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.PageWelfareTopModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.PageXuekePicModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.SlideshowModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.ZhengCeModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.m_subject.M_SubjectPic_Interface;
import com.example.wangxuezhijia.utils.ApiClient;
import com.example.wangxuezhijia.utils.ConstantUrl;
import com.example.wangxuezhijia.utils.Gson_Utils;
import com.google.gson.Gson;

import java.util.Map;

public class PageModel {

    /**
     * One Gson instance serves all nine request callbacks in this class.
     */
    private final Gson gson = Gson_Utils.getGson();

    /**
     * Posts the map to ConstantUrl.ZHENGCE; the parsed ZhengCeBean arrives through zhengceSuccess.
     */
    public void getZhengCeData(Map<String, String> map, final ZhengCeModel_Interface zhengCeModelInterface) {

        ApiClient.getInstance().postNetWorkMap(ConstantUrl.ZHENGCE, map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String responseBody) {
                ZhengCeBean zhengCeBean = gson.fromJson(responseBody, ZhengCeBean.class);
                if (zhengCeModelInterface != null) {
                    zhengCeModelInterface.zhengceSuccess(zhengCeBean);
                }
            }

            @Override
            public void onErrorData(Throwable throwable) {
                zhengCeModelInterface.zhengceFailture(throwable);
            }
        });

    }

    /**
     * Uses postNet, so the advertisement request carries no caller parameters, and the method
     * takes only the listener.
     */
    public void getADDate(final ADModel_Interface adModelInterface) {

        ApiClient.getInstance().postNet(ConstantUrl.AD).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String responseBody) {
                // The body is parsed into ADBean; invalid JSON throws here instead of reaching
                // adFailture.
                ADBean adBean = gson.fromJson(responseBody, ADBean.class);
                if (adModelInterface != null) {
                    adModelInterface.adSuccess(adBean);
                }
            }

            @Override
            public void onErrorData(Throwable throwable) {
                adModelInterface.adFailture(throwable);
            }
        });

    }

    /**
     * Like getADDate, this sends no parameter map, so every call requests the same slideshow
     * endpoint.
     */
    public void getSlideshowData(final SlideshowModel_Interface slideshowModelInterface){
        ApiClient.getInstance().postNet(ConstantUrl.SLIDESHOW).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String responseBody) {
                SlideShowBean slideShowBean = gson.fromJson(responseBody, SlideShowBean.class);
                if (slideshowModelInterface != null){
                    slideshowModelInterface.slideshowSuccess(slideShowBean);
                }
            }

            @Override
            public void onErrorData(Throwable throwable) {
                slideshowModelInterface.slideshowFailture(throwable);
            }
        });
    }

    /**
     * Fetches the welfare header from ConstantUrl.PAGEWELFARETOP and parses it into
     * PageWelfareBean.
     */
    public void getPageWelTopData(Map<String, String> map, final PageWelfareTopModel_Interface pageWelfareTopModelInterface){
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.PAGEWELFARETOP,map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String responseBody) {
                PageWelfareBean pageWelfareBean = gson.fromJson(responseBody, PageWelfareBean.class);
                if (pageWelfareTopModelInterface != null){
                    pageWelfareTopModelInterface.pagewelfareTopSuccess(pageWelfareBean);
                }
            }

            @Override
            public void onErrorData(Throwable throwable) {
                pageWelfareTopModelInterface.pagewelfareTopFailture(throwable);
            }
        });
    }

    /**
     * The list request goes to ConstantUrl.PAGEWELFARE, not the PAGEWELFARETOP endpoint used by
     * the header. It parses into PageWelfareListBean.
     */
    public void getPageWelListData(Map<String, String> map, final PageWelfareListModel_Interface pageWelfareListModelInterface){
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.PAGEWELFARE,map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String responseBody) {
                PageWelfareListBean pageWelfareListBean = gson.fromJson(responseBody, PageWelfareListBean.class);
                if (pageWelfareListModelInterface != null){
                    pageWelfareListModelInterface.welfarelistSuccess(pageWelfareListBean);
                }
            }

            @Override
            public void onErrorData(Throwable throwable) {
                pageWelfareListModelInterface.welfarelistFailture(throwable);
            }
        });
    }

    /**
     * The ConstantUrl.PAGEXUEKE response is parsed into KeChengBean and passed to
     * pageXuekePicSuccess.
     */
    public void getXukePicData(Map<String, String> map, final PageXuekePicModel_Interface pageXuekePicModelInterface){
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.PAGEXUEKE,map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String responseBody) {
                KeChengBean keChengBean = gson.fromJson(responseBody, KeChengBean.class);
                if (pageXuekePicModelInterface != null){
                    pageXuekePicModelInterface.pageXuekePicSuccess(keChengBean);
                }
            }

            @Override
            public void onErrorData(Throwable throwable) {
                pageXuekePicModelInterface.pageXuekePicFailture(throwable);
            }
        });
    }

    /**
     * Takes no map; it calls postNet on ConstantUrl.EDUCATION and yields an EducationTopBean.
     */
    public void getEduToData(final EducationTopModel_Interface educationModelInterface){
        ApiClient.getInstance().postNet(ConstantUrl.EDUCATION).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String responseBody) {
                EducationTopBean educationTopBean = gson.fromJson(responseBody, EducationTopBean.class);
                if(educationModelInterface != null){
                    educationModelInterface.educationSuccess(educationTopBean);
                }
            }

            @Override
            public void onErrorData(Throwable throwable) {
                educationModelInterface.educationFailture(throwable);
            }
        });
    }

    /**
     * Posts to ConstantUrl.SUBJECTPIC and reports through the M_SubjectPic_Interface listener from
     * the subject package.
     */
    public void getSubjectPicListData(Map<String, String> map, final M_SubjectPic_Interface subjectPicInterface){
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.SUBJECTPIC,map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String responseBody) {
                SubjectPicBean subjectPicBean = gson.fromJson(responseBody, SubjectPicBean.class);
                if (subjectPicInterface != null){
                    subjectPicInterface.subjectPicSuccess(subjectPicBean);
                }
            }

            @Override
            public void onErrorData(Throwable throwable) {
                subjectPicInterface.subjectPicFailture(throwable);
            }
        });
    }

    /**
     * Despite the method name, this posts to ConstantUrl.EDUCATIONList and parses into
     * EducationListBean for educationListSuccess.
     */
    public void getPageStudyShareListData(Map<String, String> map, final EducationListModel_Interface educationListModelInterface){
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.EDUCATIONList,map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String responseBody) {
                EducationListBean educationListBean = gson.fromJson(responseBody, EducationListBean.class);
                if (educationListModelInterface != null){
                    educationListModelInterface.educationListSuccess(educationListBean);
                }
            }

            @Override
            public void onErrorData(Throwable throwable) {
                educationListModelInterface.educationListFailture(throwable);
            }
        });
    }

}
