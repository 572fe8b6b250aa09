/*
 * Fetches the education page's top data through EducationModel and forwards the bean or the error
 * to the view passed in. This request takes no parameter map.
 */
package com.example.wangxuezhijia.mvp.presenter;

import com.example.wangxuezhijia.base.BasePresenter;
import com.example.wangxuezhijia.bean.EducationTopBean;
import com.example.wangxuezhijia.mvp.model.EducationModel;
import com.example.wangxuezhijia.mvp.model.m_interfcae.EducationTopModel_Interface;
import com.example.wangxuezhijia.mvp.view.EducationView_Interface;

public class EducationPresenter extends BasePresenter<EducationView_Interface> {
    private final EducationModel educationModel;

    public EducationPresenter() {
        educationModel = new EducationModel();
    }

    /**
     * Each call starts a new request. The callback captures the given view, so that view receives
     * the result or the failure.
     */
    public void getEducationTop(EducationView_Interface educationViewInterface){
        educationModel.getEducationTopData(new EducationTopModel_Interface() {
            @Override
            public void educationSuccess(EducationTopBean educationTopBean) {
                educationViewInterface.educationTopSuccess(educationTopBean);
            }

            @Override
            public void educationFailture(Throwable throwable) {
                educationViewInterface.educationFailture(throwable);
            }
        });
    }
}
