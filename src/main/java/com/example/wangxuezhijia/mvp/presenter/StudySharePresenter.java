/*
 * Loads the study-sharing screen through one StudyShareModel created in the constructor: a top
 * block requested with no parameters, and a paged list keyed by flag, page number and page size.
 * Each call passes an anonymous listener. The top bean goes to studyShareSuccess and the list bean
 * to studyShareListSuccess, while failures from both go to studyShareFailture.
 */
package com.example.wangxuezhijia.mvp.presenter;

import com.example.wangxuezhijia.base.BasePresenter;
import com.example.wangxuezhijia.bean.EducationListBean;
import com.example.wangxuezhijia.bean.EducationTopBean;
import com.example.wangxuezhijia.mvp.model.StudyShareModel;
import com.example.wangxuezhijia.mvp.model.m_interfcae.EducationListModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.EducationTopModel_Interface;
import com.example.wangxuezhijia.mvp.view.StudyShareView_Interface;

import java.util.HashMap;
import java.util.Map;

public class StudySharePresenter extends BasePresenter<StudyShareView_Interface>{

    private final StudyShareModel studyShareModel;

    public StudySharePresenter() {
        studyShareModel = new StudyShareModel();
    }

    /**
     * 教育顶部数据
     * @param studyShareViewInterface
     */
    public void getEducationTop(final StudyShareView_Interface studyShareViewInterface) {
        studyShareModel.getStudyShareTopData(new EducationTopModel_Interface() {
            @Override
            public void educationSuccess(EducationTopBean bean) {
                studyShareViewInterface.studyShareSuccess(bean);
            }

            @Override
            public void educationFailture(Throwable e) {
                studyShareViewInterface.studyShareFailture(e);
            }
        });
    }

    /**
     * 教育底部数据
     * @param flag
     * @param pageNo
     * @param pageSize
     * @param studyShareViewInterface
     */
    public void getEducationList(int flag, int pageNo, int pageSize, final StudyShareView_Interface studyShareViewInterface) {
        Map<String, String> map = new HashMap<>();
        // The ints are sent as decimal strings; for example flag 1, pageNo 2 and pageSize 10
        // become "1", "2" and "10". No range check is made, so zero or negative values are sent as
        // given.
        map.put("flag", flag+"");
        map.put("pageNo", pageNo+"");
        map.put("pageSize", pageSize+"");
        studyShareModel.getStudyShareListData(map, new EducationListModel_Interface() {
            @Override
            public void educationListSuccess(EducationListBean bean) {
                studyShareViewInterface.studyShareListSuccess(bean);
            }

            @Override
            public void educationListFailture(Throwable e) {
                // List failures use the same view method as top-block failures.
                studyShareViewInterface.studyShareFailture(e);
            }
        });
    }
}
