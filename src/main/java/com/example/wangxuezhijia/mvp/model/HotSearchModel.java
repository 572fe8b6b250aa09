/*
 * Serves the search screens: hot-search items, the course id behind a hot search, and the
 * home-page search. Each method posts the caller's map through ApiClient, parses the string reply
 * with the Gson field into a bean and passes it to the callback's success method. On error it
 * passes the Throwable to the failure method. The first two methods reuse the welfare endpoints
 * PAGEWELFARE and PAGEWELFARETOP, so their maps are what set them apart from the welfare-page
 * requests in HotPlatformModel.
 */
package com.example.wangxuezhijia.mvp.model;

import com.example.wangxuezhijia.base.BaseObserver;
import com.example.wangxuezhijia.bean.HotSearchBean;
import com.example.wangxuezhijia.bean.HotSearchIdBean;
import com.example.wangxuezhijia.bean.SearchBean;
import com.example.wangxuezhijia.mvp.model.m_interfcae.HotSearchIDModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.HotSearchModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.SearchModel_Interface;
import com.example.wangxuezhijia.utils.ApiClient;
import com.example.wangxuezhijia.utils.ConstantUrl;
import com.example.wangxuezhijia.utils.Gson_Utils;
import com.google.gson.Gson;

import java.util.Map;

public class HotSearchModel {
    /**
     * Assigned once in the instance initializer below, before any request method can run.
     */
    private Gson gson;
    {
        gson = Gson_Utils.getGson();
    }
    //热门搜索功能
    public void getHotSearchData(Map<String,String>map, final HotSearchModel_Interface hotSearchModelInterface){
        // Same endpoint as HotPlatformModel.getHotPlatformListData, read here as HotSearchBean.
        // Gson skips JSON fields the bean lacks and leaves bean fields absent from the JSON at
        // their defaults.
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.PAGEWELFARE,map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String data) {
                HotSearchBean hotSearchBean = gson.fromJson(data, HotSearchBean.class);
                if (hotSearchModelInterface!=null){
                    hotSearchModelInterface.hotSearchSuccess(hotSearchBean);
                }
            }

            @Override
            public void onErrorData(Throwable throwable) {
                hotSearchModelInterface.hotSearchFailture(throwable);
            }
        });
    }

    //热门搜索 课程id
    public void getHotSearchIdData(Map<String,String>map, final HotSearchIDModel_Interface hotSearchIDModelInterface){
        // Posts to ConstantUrl.PAGEWELFARETOP and reads the reply as HotSearchIdBean rather than
        // PageWelfareBean.
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.PAGEWELFARETOP,map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String data) {
                HotSearchIdBean hotSearchIdBean = gson.fromJson(data, HotSearchIdBean.class);
                if (hotSearchIDModelInterface!=null){
                    hotSearchIDModelInterface.hotSearchidSuccess(hotSearchIdBean);
                }
            }

            @Override
            public void onErrorData(Throwable throwable) {
                hotSearchIDModelInterface.hotSearchidFailture(throwable);
            }
        });
    }

    //首页搜索功能
    public void getSearcgData(Map<String,String>map, final SearchModel_Interface searchModelInterface){
        // The home-page search has its own ConstantUrl.SEARCH endpoint. Whatever the caller puts
        // in the map is sent as it is.
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.SEARCH,map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String data) {
                SearchBean searchBean = gson.fromJson(data, SearchBean.class);
                if (searchModelInterface!=null){
                    searchModelInterface.searchSuccess(searchBean);
                }
            }

            @Override
            public void onErrorData(Throwable throwable) {
                searchModelInterface.searchFailture(throwable);
            }
        });
    }
}
