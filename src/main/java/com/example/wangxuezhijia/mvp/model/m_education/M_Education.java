/*
 * Posts paging or filter parameters to the EDUCATIONList endpoint, parses the delivered string
 * into an EducationListBean with a Gson from Gson_Utils, and passes the bean or the request's
 * Throwable to an EducationListModel_Interface callback.
 */
package com.example.wangxuezhijia.mvp.model.m_education;

import com.example.wangxuezhijia.base.BaseObserver;
import com.example.wangxuezhijia.bean.EducationListBean;
import com.example.wangxuezhijia.mvp.model.m_interfcae.EducationListModel_Interface;
import com.example.wangxuezhijia.utils.ApiClient;
import com.example.wangxuezhijia.utils.ConstantUrl;
import com.example.wangxuezhijia.utils.Gson_Utils;
import com.google.gson.Gson;

import java.util.Map;

public class M_Education {

    /**
     * Fetched once in the constructor and reused for each response parse.
     */
    private final Gson gson;

    public M_Education() {
        gson = Gson_Utils.getGson();
    }

    /**
     * Returns immediately, and the list arrives later through educationListSuccess.
     */
    public void getEducationListData(Map<String,String> params, EducationListModel_Interface educationListModelInterface){
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.EDUCATIONList,params).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String s) {
                // Malformed JSON makes fromJson throw here, so no success callback runs.
                EducationListBean educationListBean = gson.fromJson(s, EducationListBean.class);
                if (educationListModelInterface!=null){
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
