/*
 * Fetches hot-search assessment data. It posts the caller's map to ConstantUrl.EVALUATING, parses
 * the string reply with Gson into HotSubjectBean and hands the bean to the callback. On failure it
 * passes on the Throwable instead.
 */
package com.example.wangxuezhijia.mvp.model;

import com.example.wangxuezhijia.base.BaseObserver;
import com.example.wangxuezhijia.bean.HotSubjectBean;
import com.example.wangxuezhijia.mvp.model.m_interfcae.HotSubjectModel_Interface;
import com.example.wangxuezhijia.utils.ApiClient;
import com.example.wangxuezhijia.utils.ConstantUrl;
import com.example.wangxuezhijia.utils.Gson_Utils;
import com.google.gson.Gson;

import java.util.Map;

public class HotSubjectModel {
    private final Gson gson;
    {
        gson = Gson_Utils.getGson();
    }
    //热门搜索 课程评测
    public void getHotsubjectData(Map<String,String> map, final HotSubjectModel_Interface hotSubjectModelInterface){
        // HotPlatformModel posts to this same endpoint but reads EvaluatingBean. Here the reply is
        // read as HotSubjectBean. With a null callback, a successful reply is parsed and then
        // discarded.
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.EVALUATING,map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String data) {
                HotSubjectBean hotSubjectBean = gson.fromJson(data, HotSubjectBean.class);
                if (hotSubjectModelInterface!=null){
                    hotSubjectModelInterface.hotsubjectSuccess(hotSubjectBean);
                }
            }

            @Override
            public void onErrorData(Throwable throwable) {
                hotSubjectModelInterface.hotsubjectFailture(throwable);
            }
        });
    }
}
