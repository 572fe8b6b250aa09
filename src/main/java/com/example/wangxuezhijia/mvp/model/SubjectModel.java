/*
 * Fetches data from the SUBJECTPOP, SUBJECTPIC and CLAZZ endpoints and hands each parsed result to
 * a listener. Two calls use postNet with only an endpoint and decode a JSON array into a List
 * through a TypeToken. The other two use postNetWorkMap with a caller map and decode a single
 * SubjectPicBean object. The list parses build a new Gson each time, while the object parses use
 * the instance taken from Gson_Utils at construction. In every case the result goes to the
 * listener only when it is non-null, and errors go to its failure method.
 */
package com.example.wangxuezhijia.mvp.model;

import com.example.wangxuezhijia.base.BaseObserver;
import com.example.wangxuezhijia.bean.EvaEducationBean;
import com.example.wangxuezhijia.bean.subject.SubjectBean;
import com.example.wangxuezhijia.bean.subject.SubjectPicBean;
import com.example.wangxuezhijia.mvp.model.m_interfcae.EvaEducationModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.m_subject.M_SubjectInterface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.m_subject.M_SubjectPic_Interface;
import com.example.wangxuezhijia.utils.ApiClient;
import com.example.wangxuezhijia.utils.ConstantUrl;
import com.example.wangxuezhijia.utils.Gson_Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public class SubjectModel {

    /**
     * Used only by the two SubjectPicBean parses; the list parses below create their own Gson.
     */
    private final Gson gson;

    public SubjectModel() {
        gson = Gson_Utils.getGson();
    }

    //加载科目数据
    public void getSubjectData_M(M_SubjectInterface m_SubjectInterface) {
        ApiClient.getInstance().postNet(ConstantUrl.SUBJECTPOP)
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNextData(String s) {
                        // The anonymous TypeToken subclass keeps the generic type
                        // List<SubjectBean> at runtime. fromJson needs it to build SubjectBean
                        // elements instead of generic maps, and the body must be a JSON array. A
                        // fresh Gson is used here, so configuration on the shared instance, if
                        // any, does not apply.
                        List<SubjectBean> subjectBeans = new Gson().fromJson(s,new TypeToken<List<SubjectBean>>(){}.getType());
                        if (m_SubjectInterface != null){
                            m_SubjectInterface.m_SubjectSuccess(subjectBeans);
                        }
                    }

                    @Override
                    public void onErrorData(Throwable e) {
                        m_SubjectInterface.m_SubjectFailture(e);
                    }
                });
    }

    //加载图文数据
    public void getSubjectPicData(Map<String,String> map, M_SubjectPic_Interface subjectPicInterface){
        // Posts the map to ConstantUrl.SUBJECTPIC and decodes one SubjectPicBean object, not a
        // list.
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.SUBJECTPIC,map)
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNextData(String s) {
                        SubjectPicBean subjectPicBean = gson.fromJson(s, SubjectPicBean.class);
                        if (subjectPicInterface != null){
                            subjectPicInterface.subjectPicSuccess(subjectPicBean);
                        }
                    }

                    @Override
                    public void onErrorData(Throwable e) {
                        subjectPicInterface.subjectPicFailture(e);
                    }
                });

    }

    //加载年级数据
    public void getGradeData(EvaEducationModel_Interface clazzModelInterface) {
        ApiClient.getInstance().postNet(ConstantUrl.CLAZZ)
                 .subscribe(new BaseObserver() {
                     @Override
                     public void onNextData(String s) {
                         // Same TypeToken approach as the subject list, here for
                         // List<EvaEducationBean>, again with a new Gson rather than the field.
                         List<EvaEducationBean> gradeBeans = new Gson().fromJson(s,new TypeToken<List<EvaEducationBean>>(){}.getType());
                         if(clazzModelInterface != null){
                             // The whole list is handed over in one call; an empty JSON array
                             // yields an empty list rather than null.
                             clazzModelInterface.educationSuccess(gradeBeans);
                         }
                     }

                     @Override
                     public void onErrorData(Throwable e) {
                        clazzModelInterface.educationFailture(e);
                     }
                 });
    }

    //加载图文列表数据
    public void getSubjectListData_M(Map<String,String> map, M_SubjectPic_Interface m_subjectPic_interface) {
        // Same endpoint, bean, listener type and behavior as getSubjectPicData; any difference
        // between the two uses lies only in the map the caller passes.
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.SUBJECTPIC,map).subscribe(new BaseObserver() {
                    @Override
                    public void onNextData(String s) {
                        SubjectPicBean subjectPicBean = gson.fromJson(s,SubjectPicBean.class);
                        if (m_subjectPic_interface != null) {
                            m_subjectPic_interface.subjectPicSuccess(subjectPicBean);
                        }
                    }

                    @Override
                    public void onErrorData(Throwable e) {
                        m_subjectPic_interface.subjectPicFailture(e);
                    }
                });
    }
}
