/*
 * Loads education data with two separate requests. getEducationTopData calls postNet on
 * ConstantUrl.EDUCATION with no parameters, and getEducationListData posts a caller map to
 * ConstantUrl.EDUCATIONList. Both parse the string reply with the shared Gson into a bean and
 * report through their own callback's success or failure method. Neither call needs the other's
 * result.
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

public class EducationModel {
    /**
     * Assigned in the instance initializer right after the declaration, before any constructor
     * body, so both methods see it set.
     */
    private final Gson gson;{
        gson = Gson_Utils.getGson();
    }

    public void getEducationTopData(final EducationTopModel_Interface educationModelInterface){
        // postNet takes no parameter map, so the caller has no way to narrow this request.
        ApiClient.getInstance().postNet(ConstantUrl.EDUCATION).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String data) {
                EducationTopBean educationTopBean = gson.fromJson(data, EducationTopBean.class);
                if (educationModelInterface!=null){
                    educationModelInterface.educationSuccess(educationTopBean);
                }
            }

            @Override
            public void onErrorData(Throwable throwable) {
                educationModelInterface.educationFailture(throwable);
            }
        });
    }


    public void getEducationListData(Map<String,String> map, final EducationListModel_Interface educationListModelInterface){
        // Any paging or filtering of the list travels only in the caller's map. The parsed bean is
        // passed on unchanged.
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.EDUCATIONList,map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String data) {
                EducationListBean educationListBean = gson.fromJson(data, EducationListBean.class);
                if (educationListModelInterface!=null){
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
