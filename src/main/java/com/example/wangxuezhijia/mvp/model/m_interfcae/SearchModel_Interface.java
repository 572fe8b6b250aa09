/*
 * Callback pair for a search request: success delivers one SearchBean, failure the Throwable.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.SearchBean;

public interface SearchModel_Interface {
    void searchSuccess(SearchBean searchBean);

    void searchFailture(Throwable throwable);
}
