/*
 * Builds a six-key query for class-way listings from the caller's filter and paging strings. It
 * sends the query through a ClassWayModel built in the constructor, then relays either the
 * EvaluatingBean or the failure to the view given with the call.
 */
package com.example.wangxuezhijia.mvp.presenter;

import com.example.wangxuezhijia.base.BasePresenter;
import com.example.wangxuezhijia.bean.EvaSubjectBean;
import com.example.wangxuezhijia.bean.EvaluatingBean;
import com.example.wangxuezhijia.mvp.model.ClassWayModel;
import com.example.wangxuezhijia.mvp.model.m_interfcae.ClassWayModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.EvaSubjectModel_Interface;
import com.example.wangxuezhijia.mvp.view.ClassWayView_Interface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassWayPresenter extends BasePresenter<ClassWayView_Interface> {

    private final ClassWayModel classWayModel;

    public ClassWayPresenter(){
        classWayModel = new ClassWayModel();
    }

    /**
     * All six values, pageNo and pageSize included, are already strings and go into the map as
     * given. A null argument therefore becomes a null map value rather than a missing key, since
     * HashMap accepts null values.
     */
    public void getClassway(String shangkeType, String shoukeType, String curriculum,
                            String jiaoyuScope, String pageNo, String pageSize, ClassWayView_Interface classWayViewInterface){
        Map<String,String> map = new HashMap<>();
        map.put("shangkeType",shangkeType);
        map.put("shoukeType",shoukeType);
        map.put("curriculum",curriculum);
        map.put("jiaoyuScope",jiaoyuScope);
        map.put("pageNo",pageNo);
        map.put("pageSize",pageSize);
        // Success and failure each map to the view method of the same name, with the bean or
        // Throwable passed on unchanged.
        classWayModel.getClasswayData(map, new ClassWayModel_Interface() {
            @Override
            public void classWaySuccess(EvaluatingBean evaluatingBean) {
                classWayViewInterface.classWaySuccess(evaluatingBean);
            }

            @Override
            public void classWayFailture(Throwable throwable) {
                classWayViewInterface.classWayFailture(throwable);
            }
        });
    }

    public void getCurriculum(ClassWayView_Interface classWayViewInterface){
        classWayModel.getSubjectData(new EvaSubjectModel_Interface() {
            @Override
            public void subjectSuccess(List<EvaSubjectBean> subjectBeanList) {

            }

            @Override
            public void subjecFailture(Throwable throwable) {

            }
        });
    }

    public void getClazz(ClassWayView_Interface classWayViewInterface){

    }
}
