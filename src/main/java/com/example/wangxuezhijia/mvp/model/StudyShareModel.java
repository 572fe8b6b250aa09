/*
 * Loads two lists. One request uses postNet with only ConstantUrl.EDUCATION; the other uses
 * postNetWorkMap with ConstantUrl.EDUCATIONList and a caller map. Each callback parses the string
 * body into its bean with the Gson held since construction and passes it to the listener's success
 * method when the listener is non-null. Errors go to the listener's failure method. The two calls
 * share only the parser and can be made in either order.
 */
package com.example.wangxuezhijia.mvp.model;

import com.example.wangxuezhijia.base.BaseObserver;
import com.example.wangxuezhijia.bean.EducationListBean;
import com.example.wangxuezhijia.bean.EducationTopBean;
import com.example.wangxuezhijia.mvp.model.m_interfcae.EducationListModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.EducationTopModel_Interface;
import com.example.wangxuezhijia.utils.ApiClient;
import com.example.wangxuezhijia.utils.ConstantUrl;
import com.example.wangxuezhijia.utils.Gson_Utils;
import com.google.gson.Gson;

import java.util.Map;

public class StudyShareModel {
    /**
     * Set once from Gson_Utils and used by both callbacks.
     */
    private final Gson gson;

    public StudyShareModel() {
        gson = Gson_Utils.getGson();

    }


    //加载学习列表
    public void getStudyShareTopData(EducationTopModel_Interface educationModelInterface){

        // No parameters are sent, so the result depends only on the endpoint; the body is decoded
        // as EducationTopBean.
        ApiClient.getInstance().postNet(ConstantUrl.EDUCATION)
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNextData(String s) {
                        EducationTopBean educationTopBean = gson.fromJson(s, EducationTopBean.class);
                        if (educationModelInterface != null){
                            // The listener method is named educationSuccess, as in
                            // EvaEducationModel_Interface used by SubjectModel. The two interfaces
                            // take different argument types, though: EducationTopBean here, a List
                            // of EvaEducationBean there.
                            educationModelInterface.educationSuccess(educationTopBean);
                        }
                    }

                    @Override
                    public void onErrorData(Throwable e) {
                        educationModelInterface.educationFailture(e);
                    }
                });
    }

    //加载学习成员的列表
    public void getStudyShareListData(Map<String,String> map,EducationListModel_Interface educationListModelInterface){

        // The caller's map is forwarded unchanged and the body is decoded as EducationListBean.
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.EDUCATIONList,map)
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNextData(String s) {
                        EducationListBean educationListBean = gson.fromJson(s, EducationListBean.class);
                        if (educationListModelInterface != null){
                            educationListModelInterface.educationListSuccess(educationListBean);
                        }
                    }

                    @Override
                    public void onErrorData(Throwable e) {
                        educationListModelInterface.educationListFailture(e);
                    }
                });
    }
}
