/*
 * Callbacks for hot-search words, search results and search by id; hotSearchFailture is the one
 * error method for all three.
 */
package com.example.wangxuezhijia.mvp.view;

import com.example.wangxuezhijia.bean.HotSearchBean;
import com.example.wangxuezhijia.bean.HotSearchIdBean;
import com.example.wangxuezhijia.bean.SearchBean;

public interface HotSearchView_Interface {
    void hotSearchSuccess(HotSearchBean hotSearchBeans);
    void hotSearchFailture(Throwable e);
    void searchSuccess(SearchBean searchBeans);
    void hotSearchidSuccess(HotSearchIdBean hotSearchIdBeans);
}
