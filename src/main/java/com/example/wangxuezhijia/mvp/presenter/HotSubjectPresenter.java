/*
 * Requests one page of hot subject data, filtered by curriculum, education scope and flag, through
 * HotSubjectModel, and passes the bean or the error to the view given in the call.
 */
package com.example.wangxuezhijia.mvp.presenter;

import com.example.wangxuezhijia.base.BasePresenter;
import com.example.wangxuezhijia.bean.HotSubjectBean;
import com.example.wangxuezhijia.mvp.model.HotSubjectModel;
import com.example.wangxuezhijia.mvp.model.m_interfcae.HotSubjectModel_Interface;
import com.example.wangxuezhijia.mvp.view.HotsubjectView_Interface;

import java.util.HashMap;
import java.util.Map;

public class HotSubjectPresenter extends BasePresenter<HotsubjectView_Interface> {
    private final HotSubjectModel hotSubjectModel;

    //热门科目下的业务处理
    public HotSubjectPresenter() {
        hotSubjectModel = new HotSubjectModel();
    }

    public void getHotsubject(int curriculum, String jiaoyuScope, int flag, int pageNo, int pageSize, HotsubjectView_Interface hotsubjectViewInterface) {
        Map<String, String> map = new HashMap<>();
        // Every value is always sent as text, even when zero or null. For example, curriculum 0
        // gives "0" and a null jiaoyuScope becomes the text "null". This differs from
        // HotPlatformPresenter.getAllData, which leaves such values out.
        map.put("curriculum", "" + curriculum);
        map.put("jiaoyuScope", "" + jiaoyuScope);
        map.put("flag", "" + flag);
        map.put("pageNo", "" + pageNo);
        map.put("pageSize", "" + pageSize);
        hotSubjectModel.getHotsubjectData(map, new HotSubjectModel_Interface() {
            @Override
            public void hotsubjectSuccess(HotSubjectBean hotSubjectBean) {
                hotsubjectViewInterface.hotsubjectSuccess(hotSubjectBean);
            }

            @Override
            public void hotsubjectFailture(Throwable throwable) {
                hotsubjectViewInterface.hotsubjectFailture(throwable);
            }
        });
    }
}
