/*
 * Requests one page of an education list from M_Education, keyed by flag, page number and page
 * size, and passes the model's result or error straight to the view supplied with the call.
 */
package com.example.wangxuezhijia.mvp.presenter.p_education;

import com.example.wangxuezhijia.base.BasePresenter;
import com.example.wangxuezhijia.bean.EducationListBean;
import com.example.wangxuezhijia.mvp.model.m_education.M_Education;
import com.example.wangxuezhijia.mvp.model.m_interfcae.EducationListModel_Interface;
import com.example.wangxuezhijia.mvp.view.V_Eduucation_Interface;

import java.util.HashMap;
import java.util.Map;

public class P_Education extends BasePresenter<V_Eduucation_Interface> {

    /**
     * Created once in the constructor and reused for every page request.
     */
    private final M_Education m_education;

    public P_Education() {
        m_education = new M_Education();
    }


    /**
     * All three values are sent as decimal strings, for example pageNo 2 becomes "2"; no range
     * check is made here.
     */
    public void getEducationList(int flag, int pageNo, int pageSize, V_Eduucation_Interface v_education){
        // A new map is built per call, so parameters of one page request never carry into the
        // next.
        Map<String,String> map = new HashMap<>();
        map.put("flag",flag+"");
        map.put("pageNo",pageNo+"");
        map.put("pageSize",pageSize+"");

        m_education.getEducationListData(map, new EducationListModel_Interface() {
            @Override
            public void educationListSuccess(EducationListBean educationListBeans) {
                // The bean is forwarded as received; pages are not merged or filtered here.
                v_education.educationListSuccess(educationListBeans);
            }

            @Override
            public void educationListFailture(Throwable e) {
                v_education.educationListFailture(e);
            }
        });

    }
}
