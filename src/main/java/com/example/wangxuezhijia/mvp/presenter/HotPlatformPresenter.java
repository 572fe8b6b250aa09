/*
 * Loads data for the hot platform screen through one HotPlatformModel: top data, a list by product
 * id, four lists fetched with no parameters (subjects, education, course forms, class ways), and a
 * paged result list. Each method passes a callback that forwards the model's result to the
 * matching success method of the view given in the call. All seven failure paths report through
 * hotplatformTopFailture. getAllData is the only method that decides which keys to send, leaving
 * out optional values that are unset.
 */
package com.example.wangxuezhijia.mvp.presenter;

import android.text.TextUtils;

import com.example.wangxuezhijia.base.BasePresenter;
import com.example.wangxuezhijia.bean.ClassWayBean;
import com.example.wangxuezhijia.bean.EvaEducationBean;
import com.example.wangxuezhijia.bean.EvaSubjectBean;
import com.example.wangxuezhijia.bean.EvaluatingBean;
import com.example.wangxuezhijia.bean.PageWelfareBean;
import com.example.wangxuezhijia.bean.PageWelfareListBean;
import com.example.wangxuezhijia.bean.SchFormBean;
import com.example.wangxuezhijia.mvp.model.HotPlatformModel;
import com.example.wangxuezhijia.mvp.model.m_interfcae.EvaEducationModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.EvaSubjectModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.EvaluatingModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.PageWelfareListModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.PageWelfareTopModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.SchClassWayModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.SchFormModel_Interface;
import com.example.wangxuezhijia.mvp.view.HotPlatformView_Interface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotPlatformPresenter extends BasePresenter<HotPlatformView_Interface> {
    /**
     * Created once in the constructor; every request goes through it.
     */
    private final HotPlatformModel hotPlatformModel;

    public HotPlatformPresenter() {
        hotPlatformModel = new HotPlatformModel();
    }

    /**
     * terminal is sent as decimal text, so 2 becomes "2"; areaCode goes in unchanged. The reply
     * type is PageWelfareBean.
     */
    public void getHotplatformTop(int terminal, String areaCode, HotPlatformView_Interface hotPlatformViewInterface){
        Map<String,String> map = new HashMap<>();
        map.put("terminal",""+terminal);
        map.put("areaCode",areaCode);
        hotPlatformModel.getHotPlatformTopData(map, new PageWelfareTopModel_Interface() {
            @Override
            public void pagewelfareTopSuccess(PageWelfareBean pageWelfareBean) {
                hotPlatformViewInterface.hotplatformTopSuccess(pageWelfareBean);
            }

            @Override
            public void pagewelfareTopFailture(Throwable throwable) {
                hotPlatformViewInterface.hotplatformTopFailture(throwable);
            }
        });
    }

    //获取列表展示的数据
    public void getHotplatformList(int productId,HotPlatformView_Interface hotPlatformViewInterface){
        Map<String,String> map = new HashMap<>();
        map.put("productId",""+productId);
        // Sends productId as text. The list reply goes to hotplatformlistSuccess, but its error
        // still goes to hotplatformTopFailture.
        hotPlatformModel.getHotPlatformListData(map, new PageWelfareListModel_Interface() {
            @Override
            public void welfarelistSuccess(PageWelfareListBean pageWelfareListBean) {
                hotPlatformViewInterface.hotplatformlistSuccess(pageWelfareListBean);
            }

            @Override
            public void welfarelistFailture(Throwable throwable) {
                hotPlatformViewInterface.hotplatformTopFailture(throwable);
            }
        });
    }

//  获取科目的接口
    public void getSubject(HotPlatformView_Interface hotPlatformViewInterface){
        // This and the next three requests send no map. Each hands the model's list straight to
        // the view, without filtering it.
        hotPlatformModel.getSubjectData(new EvaSubjectModel_Interface() {
            @Override
            public void subjectSuccess(List<EvaSubjectBean> evaSubjectBeanList) {
                    hotPlatformViewInterface.subjectSuccess(evaSubjectBeanList);
            }

            @Override
            public void subjecFailture(Throwable throwable) {
                hotPlatformViewInterface.hotplatformTopFailture(throwable);
            }
        });
    }
//获取教育的数据
    public void getEducation(HotPlatformView_Interface hotPlatformViewInterface){
        hotPlatformModel.getEducationData(new EvaEducationModel_Interface() {
            @Override
            public void educationSuccess(List<EvaEducationBean> evaEducationBeanList) {
                hotPlatformViewInterface.educationSuccess(evaEducationBeanList);
            }

            @Override
            public void educationFailture(Throwable throwable) {
                hotPlatformViewInterface.hotplatformTopFailture(throwable);
            }
        });
    }
//获取课程形式
    public void getSchForm(HotPlatformView_Interface hotPlatformViewInterface){
        hotPlatformModel.getSchFormData(new SchFormModel_Interface() {
            @Override
            public void schFormSuccess(List<SchFormBean> schFormBeanList) {
                hotPlatformViewInterface.schFormSuccess(schFormBeanList);
            }

            @Override
            public void schFormFailture(Throwable throwable) {
                hotPlatformViewInterface.hotplatformTopFailture(throwable);
            }
        });
    }
//    课程类型
    public void getSchClassway(HotPlatformView_Interface hotPlatformViewInterface){
        hotPlatformModel.getSchClasswayData(new SchClassWayModel_Interface() {
            @Override
            public void schClasswaySuccess(List<ClassWayBean> classWayBeanList) {
                hotPlatformViewInterface.schClasswaySuccess(classWayBeanList);
            }

            @Override
            public void schClasswayFailture(Throwable throwable) {
                hotPlatformViewInterface.hotplatformTopFailture(throwable);
            }
        });
    }
//    请求下边列表的数据
    public void getAllData(int pageNo, int pageSize, String shangkeType, String shoukeType, int curriculum, String jiaoyuScope, int flag, HotPlatformView_Interface hotPlatformViewInterface) {
        Map<String, String> map = new HashMap<>();
        // flag, pageNo and pageSize are always sent, as decimal text.
        map.put("flag",""+flag);
        map.put("pageNo",""+pageNo);
        map.put("pageSize",""+pageSize);
        // TextUtils.isEmpty is checked first, so a null shangkeType never reaches equals. An empty
        // or null value, or the literal "不限", leaves the key out; any other value is sent
        // unchanged.
        if (TextUtils.isEmpty(shangkeType)||shangkeType.equals("不限")){

        }else {
            map.put("shangkeType",shangkeType);
        }

        if (TextUtils.isEmpty(shoukeType)||shoukeType.equals("不限")){

        }else {
            map.put("shoukeType",shoukeType);
        }
        // curriculum is sent only when positive: curriculum 3 sends "3", while 0 or a negative
        // value leaves the key absent.
        if (curriculum>0){
            map.put("curriculum",String.valueOf(curriculum));
        }
        // jiaoyuScope follows the same rule as the two type values above: empty, null or "不限"
        // means no key.
        if (TextUtils.isEmpty(jiaoyuScope)||jiaoyuScope.equals("不限")){
        }else {
            map.put("jiaoyuScope",jiaoyuScope);
        }


        // The map holds between three and seven keys. For example, pageNo 1, pageSize 10, flag 0,
        // shangkeType "不限", curriculum 5, with the other two values empty, sends only flag,
        // pageNo, pageSize and curriculum.
        hotPlatformModel.getAllDataM(map, new EvaluatingModel_Interface() {
            @Override
            public void evaluatingSuccess(EvaluatingBean evaluatingBean) {
                hotPlatformViewInterface.evaluatingSuccess(evaluatingBean);
            }

            @Override
            public void evaluatingFailture(Throwable throwable) {
                hotPlatformViewInterface.hotplatformTopFailture(throwable);
            }
        });
    }
}
