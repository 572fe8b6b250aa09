/*
 * Runs three search requests through one HotSearchModel: hot search data by product id, hot search
 * ids by terminal and area code, and a paged keyword search. Each callback forwards its bean to
 * the view passed into the call, and all three failures go to hotSearchFailture. isNotEmptySearch
 * lets the caller check the keyword first, since getSearch sends whatever it receives.
 */
package com.example.wangxuezhijia.mvp.presenter;

import android.text.TextUtils;

import com.example.wangxuezhijia.base.BasePresenter;
import com.example.wangxuezhijia.bean.HotSearchBean;
import com.example.wangxuezhijia.bean.HotSearchIdBean;
import com.example.wangxuezhijia.bean.SearchBean;
import com.example.wangxuezhijia.mvp.model.HotSearchModel;
import com.example.wangxuezhijia.mvp.model.m_interfcae.HotSearchIDModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.HotSearchModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.SearchModel_Interface;
import com.example.wangxuezhijia.mvp.view.HotSearchView_Interface;

import java.util.HashMap;
import java.util.Map;

public class HotSearchPresenter extends BasePresenter<HotSearchView_Interface> {
    /**
     * Unlike the model fields of the other presenters, this one is not final, but it is assigned
     * only in the constructor.
     */
    private HotSearchModel hotSearchModel;

    //    热门搜索的业务
    public HotSearchPresenter() {
        hotSearchModel = new HotSearchModel();
    }

    public void getHotSearch(int productId, HotSearchView_Interface hotSearchViewInterface) {
        Map<String, String> map = new HashMap<>();
        map.put("productId", "" + productId);
        hotSearchModel.getHotSearchData(map, new HotSearchModel_Interface() {
            @Override
            public void hotSearchSuccess(HotSearchBean hotSearchBean) {
                hotSearchViewInterface.hotSearchSuccess(hotSearchBean);
            }

            @Override
            public void hotSearchFailture(Throwable throwable) {
                hotSearchViewInterface.hotSearchFailture(throwable);
            }
        });
    }

    /**
     * terminal becomes decimal text; areaCode goes in unchanged, with null kept as a null map
     * value.
     */
    public void getHotSearchId(int terminal, String areaCode, HotSearchView_Interface hotSearchViewInterface) {
        Map<String, String> map = new HashMap<>();
        map.put("terminal", "" + terminal);
        map.put("areaCode", areaCode);
        hotSearchModel.getHotSearchIdData(map, new HotSearchIDModel_Interface() {
            @Override
            public void hotSearchidSuccess(HotSearchIdBean hotSearchIdBean) {
                hotSearchViewInterface.hotSearchidSuccess(hotSearchIdBean);
            }

            @Override
            public void hotSearchidFailture(Throwable throwable) {
                hotSearchViewInterface.hotSearchFailture(throwable);
            }
        });
    }

//    请求展示的搜索内容的接口

    public void getSearch(String search, int pageNo, int pageSize, HotSearchView_Interface hotSearchViewInterface) {
        Map<String, String> map = new HashMap<>();
        // The keyword is sent as given. The page numbers become text, so pageNo 2 with pageSize 20
        // is sent as "2" and "20".
        map.put("search", search);
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");
        hotSearchModel.getSearcgData(map, new SearchModel_Interface() {
            @Override
            public void searchSuccess(SearchBean searchBean) {
                hotSearchViewInterface.searchSuccess(searchBean);
            }

            @Override
            public void searchFailture(Throwable throwable) {
                hotSearchViewInterface.hotSearchFailture(throwable);
            }
        });
    }

    public boolean isNotEmptySearch(String search) {
        // True only for a non-null, non-empty string; " " counts as non-empty because
        // TextUtils.isEmpty does not trim.
        return !TextUtils.isEmpty(search);
    }
}
