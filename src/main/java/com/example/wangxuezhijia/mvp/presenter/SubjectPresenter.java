/*
 * Loads subject data through one SubjectModel built in the constructor: the default subject list,
 * a paged chapter list, a subject list filtered by product, subject and grade, and the grade list.
 * The chapter and subject-list methods build the same string map and call the same model method,
 * getSubjectPicData. They differ only in whether pageNo and pageSize are added. Successes go to
 * per-request view methods, with both map-based requests arriving at subjectPicSuccess, and every
 * failure goes to m_SubjectFailture.
 */
package com.example.wangxuezhijia.mvp.presenter;

import com.example.wangxuezhijia.base.BasePresenter;
import com.example.wangxuezhijia.bean.EvaEducationBean;
import com.example.wangxuezhijia.bean.subject.SubjectBean;
import com.example.wangxuezhijia.bean.subject.SubjectPicBean;
import com.example.wangxuezhijia.mvp.model.SubjectModel;
import com.example.wangxuezhijia.mvp.model.m_interfcae.EvaEducationModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.m_subject.M_SubjectInterface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.m_subject.M_SubjectPic_Interface;
import com.example.wangxuezhijia.mvp.view.SubjectView_Interface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Function: 科目
 */
public class SubjectPresenter extends BasePresenter<SubjectView_Interface>{

    private final SubjectModel subjectModel;

    public SubjectPresenter() {
        subjectModel = new SubjectModel();
    }

    /**
     * 默认科目
     * @param subjectViewInterface
     */
    public void getSubjectTop_P(final SubjectView_Interface subjectViewInterface) {
        subjectModel.getSubjectData_M(new M_SubjectInterface() {
            @Override
            public void m_SubjectSuccess(List<SubjectBean> list) {
                subjectViewInterface.m_SubjectSuccess(list);
            }

            @Override
            public void m_SubjectFailture(Throwable e) {
                subjectViewInterface.m_SubjectFailture(e);
            }
        });
    }

    /**
     * 章节列表
     * @param productId 产品id
     * @param kid 科目ID
     * @param cid 年级ID
     * @param pageNo 当前页
     * @param pageSize 每页条数
     * @param subjectViewInterface
     */
    public void getSubjectPic(int productId, int kid, int cid, int pageNo, int pageSize, final SubjectView_Interface subjectViewInterface) {
        Map<String, String> map = new HashMap<>();
        map.put("productId", productId+"");
        // Both branches put the decimal form of kid, so kid 7 gives "7" and kid 0 gives "0"; the
        // key is present in every call.
        if (kid != 0){
            map.put("kid", kid+"");
        }else {
            map.put("kid", "0");
        }
        // cid follows the same rule: the key is always present, and 0 is sent as "0".
        if (cid != 0){
            map.put("cid", cid+"");
        }else {
            map.put("cid", "0");
        }

        // Paging values go in as given; for example pageNo 1 and pageSize 20 become "1" and "20",
        // with no range check.
        map.put("pageNo", pageNo+"");
        map.put("pageSize", pageSize+"");
        subjectModel.getSubjectPicData(map, new M_SubjectPic_Interface() {
            @Override
            public void subjectPicSuccess(SubjectPicBean bean) {
                subjectViewInterface.subjectPicSuccess(bean);
            }

            @Override
            public void subjectPicFailture(Throwable e) {
                subjectViewInterface.m_SubjectFailture(e);
            }
        });
    }

    /**
     * 科目列表
     * @param productId
     * @param kid
     * @param cid
     * @param subjectViewInterface
     */
    public void getSubjectList(int productId, int kid, int cid, final SubjectView_Interface subjectViewInterface) {
        Map<String, String> map = new HashMap<>();
        map.put("productId", productId+"");
        if (kid != 0){
            map.put("kid", kid+"");
        }else {
            map.put("kid", "0");
        }
        if (cid != 0){
            map.put("cid", cid+"");
        }else {
            map.put("cid", "0");
        }
        // This uses the same model call and listener as getSubjectPic, but the map has no pageNo
        // or pageSize keys. The result also goes to subjectPicSuccess, so the view receives both
        // requests through one method.
        subjectModel.getSubjectPicData(map, new M_SubjectPic_Interface() {
            @Override
            public void subjectPicSuccess(SubjectPicBean bean) {
                subjectViewInterface.subjectPicSuccess(bean);
            }

            @Override
            public void subjectPicFailture(Throwable e) {
                subjectViewInterface.m_SubjectFailture(e);
            }
        });
    }

    /**
     * 获取年级
     * @param subjectViewInterface
     */
    public void getGrade(final SubjectView_Interface subjectViewInterface) {
        // The grade list arrives as a List<EvaEducationBean> and is passed on unchanged to
        // gradeSuccess.
        subjectModel.getGradeData(new EvaEducationModel_Interface() {
            @Override
            public void educationSuccess(List<EvaEducationBean> list) {
                subjectViewInterface.gradeSuccess(list);
            }

            @Override
            public void educationFailture(Throwable e) {
                // Grade failures also go to m_SubjectFailture, which is shared by all four
                // requests.
                subjectViewInterface.m_SubjectFailture(e);
            }
        });
    }
}
