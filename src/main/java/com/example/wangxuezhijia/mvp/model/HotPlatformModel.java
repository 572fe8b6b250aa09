/*
 * Groups the requests for the welfare page, the assessment screens and the appointment form.
 * Methods that take a map post it and parse one JSON object with the shared Gson field. The
 * methods without a map call postNet, or getNetWork for class ways. They parse a top-level JSON
 * array into a List through a TypeToken and a new Gson. Three methods post to
 * ConstantUrl.EVALUATING and report to EvaluatingModel_Interface in the same way, so only the
 * caller's map sets their results apart. Each callback gets either the parsed result or the
 * Throwable from onErrorData.
 */
package com.example.wangxuezhijia.mvp.model;

import com.example.wangxuezhijia.base.BaseObserver;
import com.example.wangxuezhijia.bean.ClassWayBean;
import com.example.wangxuezhijia.bean.EvaEducationBean;
import com.example.wangxuezhijia.bean.EvaEquityBean;
import com.example.wangxuezhijia.bean.EvaSubjectBean;
import com.example.wangxuezhijia.bean.EvaluatingBean;
import com.example.wangxuezhijia.bean.PageWelfareBean;
import com.example.wangxuezhijia.bean.PageWelfareListBean;
import com.example.wangxuezhijia.bean.SchFormBean;
import com.example.wangxuezhijia.mvp.model.m_interfcae.EvaEducationModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.EvaEquityModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.EvaSubjectModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.EvaluatingModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.PageWelfareListModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.PageWelfareTopModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.SchClassWayModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.SchFormModel_Interface;
import com.example.wangxuezhijia.utils.ApiClient;
import com.example.wangxuezhijia.utils.ConstantUrl;
import com.example.wangxuezhijia.utils.Gson_Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public class HotPlatformModel {
    /**
     * Used by the methods that return a single bean. The methods that return lists build a default
     * Gson of their own instead.
     */
    private final Gson gson;
    {
        gson = Gson_Utils.getGson();
    }
    //顶部
    public void getHotPlatformTopData(Map<String,String> map, final PageWelfareTopModel_Interface pageWelfareTopModelInterface){
        // Top part of the welfare page: the map is posted to ConstantUrl.PAGEWELFARETOP and the
        // reply is parsed into PageWelfareBean.
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.PAGEWELFARETOP,map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String data) {
                PageWelfareBean pageWelfareBean = gson.fromJson(data, PageWelfareBean.class);
                if (pageWelfareTopModelInterface!=null){
                    pageWelfareTopModelInterface.pagewelfareTopSuccess(pageWelfareBean);
                }
            }

            @Override
            public void onErrorData(Throwable throwable) {
                pageWelfareTopModelInterface.pagewelfareTopFailture(throwable);
            }
        });
    }
    //页面福利列表
    public void getHotPlatformListData(Map<String,String>map, final PageWelfareListModel_Interface pageWelfareListModelInterface){
        // HotSearchModel posts to the same ConstantUrl.PAGEWELFARE endpoint but reads the reply as
        // HotSearchBean.
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.PAGEWELFARE,map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String data) {
                PageWelfareListBean pageWelfareListBean = gson.fromJson(data, PageWelfareListBean.class);
                if (pageWelfareListModelInterface!=null){
                    pageWelfareListModelInterface.welfarelistSuccess(pageWelfareListBean);
                }
            }

            @Override
            public void onErrorData(Throwable throwable) {
                pageWelfareListModelInterface.welfarelistFailture(throwable);
            }
        });
    }
    //测评权益
    public void getEquityData(final EvaEquityModel_Interface evaEquityModelInterface){
        // Takes no parameters. The equity items come back as a JSON array, not an object.
        ApiClient.getInstance().postNet(ConstantUrl.EVAEQUITY).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String data) {
                // The anonymous TypeToken subclass keeps the element type List<EvaEquityBean> at
                // runtime, which erasure would otherwise lose. Parsed with a plain List.class,
                // Gson would fill the list with maps instead of beans.
                List<EvaEquityBean> evaEquityBeanList =new Gson().fromJson(data,new TypeToken<List<EvaEquityBean>>() {}.getType());
                if (evaEquityModelInterface!=null){
                    evaEquityModelInterface.equitySuccess(evaEquityBeanList);
                }
            }

            @Override
            public void onErrorData(Throwable throwable) {
                evaEquityModelInterface.equityFailture(throwable);
            }
        });
    }
    //课程方向
    public void getSubjectData(final EvaSubjectModel_Interface evaSubjectModelInterface){
        // Same array parsing as getEquityData, here for ConstantUrl.CURRICULUM into EvaSubjectBean
        // elements.
        ApiClient.getInstance().postNet(ConstantUrl.CURRICULUM).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String data) {
                List<EvaSubjectBean> evaSubjectBeanList =new Gson().fromJson(data,new TypeToken<List<EvaSubjectBean>>() {}.getType());
                if (evaSubjectModelInterface!=null){
                    evaSubjectModelInterface.subjectSuccess(evaSubjectBeanList);
                }
            }

            @Override
            public void onErrorData(Throwable throwable) {
                evaSubjectModelInterface.subjecFailture(throwable);
            }
        });
    }

    //测评课程学历
    public void getEducationData(final EvaEducationModel_Interface clazzModelInterface){
        // Education levels from ConstantUrl.CLAZZ, parsed the same way into a List of
        // EvaEducationBean.
        ApiClient.getInstance().postNet(ConstantUrl.CLAZZ).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String data) {
                // An empty reply string makes fromJson return null, so educationSuccess gets null
                // rather than an empty list.
                List<EvaEducationBean> evaEducationBeanList =new Gson().fromJson(data,new TypeToken<List<EvaEducationBean>>() {}.getType());
                if (clazzModelInterface!=null){
                    clazzModelInterface.educationSuccess(evaEducationBeanList);
                }
            }

            @Override
            public void onErrorData(Throwable throwable) {
                clazzModelInterface.educationFailture(throwable);
            }
        });
    }
    //课程评测试题
    public void getSubjectListData(Map<String,String>map, final EvaluatingModel_Interface evaluatingModelInterface){
        // The endpoint is fixed, so the caller's map is all that tells one question request from
        // another.
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.EVALUATING,map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String data) {
                EvaluatingBean evaluatingBean = gson.fromJson(data, EvaluatingBean.class);
                if (evaluatingModelInterface!=null){
                    evaluatingModelInterface.evaluatingSuccess(evaluatingBean);
                }
            }

            @Override
            public void onErrorData(Throwable throwable) {
                evaluatingModelInterface.evaluatingFailture(throwable);
            }
        });
    }

    /**
     * Request, parsing and callback are the same as in getSubjectListData. The two differ only in
     * name.
     */
    public void getDSubjectListData(Map<String,String>map, final EvaluatingModel_Interface evaluatingModelInterface){
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.EVALUATING,map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String data) {
                EvaluatingBean evaluatingBean = gson.fromJson(data, EvaluatingBean.class);
                if (evaluatingModelInterface!=null){
                    evaluatingModelInterface.evaluatingSuccess(evaluatingBean);
                }
            }

            @Override
            public void onErrorData(Throwable throwable) {
                evaluatingModelInterface.evaluatingFailture(throwable);
            }
        });
    }

    //预约表单
    public void getSchFormData(final SchFormModel_Interface schFormModelInterface){
        // The appointment form fields arrive as a JSON array and are parsed into List<SchFormBean>
        // with a new default Gson.
        ApiClient.getInstance().postNet(ConstantUrl.SCHFORM).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String data) {
                List<SchFormBean> schFormBeanList =new Gson().fromJson(data,new TypeToken<List<SchFormBean>>() {}.getType());
                if (schFormModelInterface!=null){
                    schFormModelInterface.schFormSuccess(schFormBeanList);
                }
            }

            @Override
            public void onErrorData(Throwable throwable) {
                schFormModelInterface.schFormFailture(throwable);
            }
        });
    }


    public void getSchClasswayData(final SchClassWayModel_Interface schClassWayModelInterface){
        // The only method here that calls getNetWork rather than postNet or postNetWorkMap. The
        // reply is still a JSON array, parsed into List<ClassWayBean>.
        ApiClient.getInstance().getNetWork(ConstantUrl.SCHClASSWAY).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String data) {
                List<ClassWayBean> classWayBeanList =new Gson().fromJson(data,new TypeToken<List<ClassWayBean>>() {}.getType());
                if (schClassWayModelInterface!=null){
                    schClassWayModelInterface.schClasswaySuccess(classWayBeanList);
                }
            }

            @Override
            public void onErrorData(Throwable throwable) {
                schClassWayModelInterface.schClasswayFailture(throwable);
            }
        });
    }

    //总页数
    public void getAllDataM(Map<String,String>map,final EvaluatingModel_Interface evaluatingModelInterface){
        // Same request and bean as the two question methods. Any count the caller needs must be
        // read from the returned EvaluatingBean.
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.EVALUATING, map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String data) {
                EvaluatingBean evaluatingBean = gson.fromJson(data, EvaluatingBean.class);
                if(evaluatingModelInterface!=null){
                    evaluatingModelInterface.evaluatingSuccess(evaluatingBean);
                }
            }

            @Override
            public void onErrorData(Throwable throwable) {
                evaluatingModelInterface.evaluatingFailture(throwable);
            }
        });
    }

}
