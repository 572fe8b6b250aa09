/*
 * Runs two independent requests and reports each through its own callback interface.
 * getClasswayData posts the caller's map to ConstantUrl.EVALUATING and delivers an EvaluatingBean,
 * parsed with the shared Gson, through classWaySuccess. getSubjectData sends a request with no
 * parameters to ConstantUrl.CURRICULUM and delivers a List of EvaSubjectBean. Failures go to each
 * callback's failure method.
 */
package com.example.wangxuezhijia.mvp.model;

import com.example.wangxuezhijia.base.BaseObserver;
import com.example.wangxuezhijia.bean.EvaSubjectBean;
import com.example.wangxuezhijia.bean.EvaluatingBean;
import com.example.wangxuezhijia.mvp.model.m_interfcae.ClassWayModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.EvaSubjectModel_Interface;
import com.example.wangxuezhijia.utils.ApiClient;
import com.example.wangxuezhijia.utils.ConstantUrl;
import com.example.wangxuezhijia.utils.Gson_Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public class ClassWayModel {

    private final Gson gson;

    public ClassWayModel() {
        gson = Gson_Utils.getGson();
    }

    public void getClasswayData(Map<String, String> map, final ClassWayModel_Interface classWayModelInterface) {

        // The data comes from the EVALUATING endpoint and is parsed as EvaluatingBean, so callers
        // receive that bean's shape.
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.EVALUATING, map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String string) {
                EvaluatingBean evaluatingBean = gson.fromJson(string, EvaluatingBean.class);
                if (classWayModelInterface != null) {
                    classWayModelInterface.classWaySuccess(evaluatingBean);
                }
            }

            @Override
            public void onErrorData(Throwable throwable) {
                classWayModelInterface.classWayFailture(throwable);
            }
        });

    }

    public void getSubjectData(final EvaSubjectModel_Interface evaSubjectModelInterface) {
        // postNet takes only the URL, so this request carries no parameter map.
        ApiClient.getInstance().postNet(ConstantUrl.CURRICULUM).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String string) {
                // A fresh default Gson is used here, not the shared one, so settings from
                // Gson_Utils do not apply.
                // TypeToken keeps the generic element type so the array parses into EvaSubjectBean
                // objects rather than maps.
                List<EvaSubjectBean> evaSubjectBeans = new Gson().fromJson(string, new TypeToken<List<EvaSubjectBean>>() {
                }.getType());

                if (evaSubjectModelInterface != null) {


                    evaSubjectModelInterface.subjectSuccess(evaSubjectBeans);

                }

            }

            @Override
            public void onErrorData(Throwable throwable) {
                // This is called without the null guard the success path has, so the callback must
                // not be null if the request can fail.
                evaSubjectModelInterface.subjecFailture(throwable);

            }
        });

    }

}
