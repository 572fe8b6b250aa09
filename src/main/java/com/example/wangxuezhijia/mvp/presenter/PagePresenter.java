/*
 * Supplies data for the main page sections through a single PageModel: the policy list, ad,
 * slideshow, welfare top and list, education top and list, and subject pictures. Where a request
 * needs parameters, the method builds a string map from its arguments. It passes that map with an
 * anonymous callback to the model and forwards the success bean to a matching view method. Every
 * failure, whichever of the eight requests it came from, goes to zhengceFailture, so the view
 * handles all errors of this class in one method. The methods share no state besides the model.
 */
package com.example.wangxuezhijia.mvp.presenter;

import com.example.wangxuezhijia.base.BasePresenter;
import com.example.wangxuezhijia.bean.ADBean;
import com.example.wangxuezhijia.bean.EducationListBean;
import com.example.wangxuezhijia.bean.EducationTopBean;
import com.example.wangxuezhijia.bean.PageWelfareBean;
import com.example.wangxuezhijia.bean.PageWelfareListBean;
import com.example.wangxuezhijia.bean.SlideShowBean;
import com.example.wangxuezhijia.bean.ZhengCeBean;
import com.example.wangxuezhijia.bean.subject.SubjectPicBean;
import com.example.wangxuezhijia.mvp.model.PageModel;
import com.example.wangxuezhijia.mvp.model.m_interfcae.ADModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.EducationListModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.EducationTopModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.PageWelfareListModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.PageWelfareTopModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.SlideshowModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.ZhengCeModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.m_subject.M_SubjectPic_Interface;
import com.example.wangxuezhijia.mvp.view.PageView_Interface;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述:页面功能(Presenter)
 */
public class PagePresenter extends BasePresenter<PageView_Interface> {
    /**
     * One model serves all eight requests; it is created in the constructor and never reassigned.
     */
    private final PageModel pageModel;
    public PagePresenter(){
        pageModel=new PageModel();
    }
    public void getZhengCe(String flag,String pageSize,String pageNo,final PageView_Interface pageViewInterface){
        Map<String,String> map=new HashMap<>();
        // flag, pageSize and pageNo are already Strings. Appending "" leaves each value unchanged,
        // except null, which becomes the text "null" rather than a null map value.
        map.put("flag",flag+"");
        map.put("pageSize",pageSize+"");
        map.put("pageNo",pageNo+"");
        pageModel.getZhengCeData(map, new ZhengCeModel_Interface() {
            @Override
            public void zhengceSuccess(ZhengCeBean zhengCeBean) {
                pageViewInterface.zhengceSuccess(zhengCeBean);
            }

            @Override
            public void zhengceFailture(Throwable e) {
                pageViewInterface.zhengceFailture(e);
            }
        });
    }
 /**
  * Takes no request parameters, so no map is built and the model is called with only the callback.
  */
 public void getAD(final PageView_Interface pageViewInterface){
    pageModel.getADDate(new ADModel_Interface() {
        @Override
        public void adSuccess(ADBean adBean) {
            pageViewInterface.adSuccess(adBean);
        }

        @Override
        public void adFailture(Throwable e) {
            // Ad failures are routed to zhengceFailture, like every other failure in this class.
            pageViewInterface.zhengceFailture(e);
        }
    });
 }
    /**
     * Also parameterless, like getAD. The model is called with only the callback.
     */
    public void getSlideshow(final PageView_Interface pageViewInterface){
        pageModel.getSlideshowData(new SlideshowModel_Interface() {
            @Override
            public void slideshowSuccess(SlideShowBean slideShowBean) {
                pageViewInterface.slideshowSuccess(slideShowBean);
            }

            @Override
            public void slideshowFailture(Throwable e) {
                // Slideshow failures also arrive at zhengceFailture.
                pageViewInterface.zhengceFailture(e);
            }
        });
    }
    /**
     * terminal is sent as decimal text. areaCode is put as given, so a null areaCode stays null in
     * the map.
     */
    public void getWelfareTop(int terminal, String areaCode, final PageView_Interface pageViewInterface){
        Map<String,String> map=new HashMap<>();
         map.put("terminal",terminal+"");
         map.put("areaCode",areaCode);
        pageModel.getPageWelTopData(map, new PageWelfareTopModel_Interface() {
            @Override
            public void pagewelfareTopSuccess(PageWelfareBean pageWelfareBean) {
                pageViewInterface.pagewelfareTopSuccess(pageWelfareBean);
            }

            @Override
            public void pagewelfareTopFailture(Throwable e) {
                // Failures of the welfare top request are reported through the shared
                // zhengceFailture.
                pageViewInterface.zhengceFailture(e);
            }
        });
    }
    public void getWelfareList(int productId, final PageView_Interface pageViewInterface){
        Map<String,String> map=new HashMap<>();
        // productId becomes decimal text, e.g. 12 becomes "12".
        map.put("productId",productId+"");
        pageModel.getPageWelListData(map, new PageWelfareListModel_Interface() {
            @Override
            public void welfarelistSuccess(PageWelfareListBean pageWelfareListBean) {
                pageViewInterface.welfarelistSuccess(pageWelfareListBean);
            }

            @Override
            public void welfarelistFailture(Throwable e) {
                // Welfare list failures use the same zhengceFailture path.
                pageViewInterface.zhengceFailture(e);
            }
        });
    }
    /**
     * Parameterless, like getAD and getSlideshow.
     */
    public void getEdu(final PageView_Interface pageViewInterface){
        pageModel.getEduToData(new EducationTopModel_Interface() {
            @Override
            public void educationSuccess(EducationTopBean educationTopBean) {
                // The model's educationSuccess is delivered to the view's pageEduTopSuccess; the
                // names differ between the two layers.
                pageViewInterface.pageEduTopSuccess(educationTopBean);
            }

            @Override
            public void educationFailture(Throwable e) {
                pageViewInterface.zhengceFailture(e);
            }
        });
    }
    /**
     * All three ids are sent as decimal text. For example, productId 3, kid 5 and cid 7 become
     * "3", "5" and "7".
     */
    public void getSubjectPicList(int productId, int kid, int cid, final PageView_Interface pageViewInterface){
        Map<String,String> map=new HashMap<>();
        map.put("productId",productId+"");
        map.put("kid",kid+"");
        map.put("cid",cid+"");
        pageModel.getSubjectPicListData(map, new M_SubjectPic_Interface() {
            @Override
            public void subjectPicSuccess(SubjectPicBean subjectPicBean) {
                pageViewInterface.subjectPicSuccess(subjectPicBean);
            }

            @Override
            public void subjectPicFailture(Throwable e) {
                // Subject picture failures are also reported through zhengceFailture.
                pageViewInterface.zhengceFailture(e);
            }
        });
    }
    public void getPageEducationList(int flag, int pageNo, int pageSize, final PageView_Interface pageViewInterface){
        Map<String, String> map = new HashMap<>();
        // flag, pageNo and pageSize are ints here, unlike in getZhengCe, and each becomes decimal
        // text.
        map.put("flag",flag+"");
        map.put("pageNo",pageNo+"");
        map.put("pageSize",pageSize+"");
        // The education list is requested through getPageStudyShareListData and delivered to
        // studyShareListSuccess, so the view receives it as the study-share list.
        pageModel.getPageStudyShareListData(map, new EducationListModel_Interface() {
            @Override
            public void educationListSuccess(EducationListBean educationListBean) {
                pageViewInterface.studyShareListSuccess(educationListBean);
            }

            @Override
            public void educationListFailture(Throwable e) {
                pageViewInterface.zhengceFailture(e);
            }
        });
    }
}
