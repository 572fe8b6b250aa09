/*
 * Callbacks for loading the collect list and deleting an entry; deletion has no failure method of
 * its own, only collectlistFailture.
 */
package com.example.wangxuezhijia.mvp.view;

import com.example.wangxuezhijia.bean.CollectBean;
import com.example.wangxuezhijia.bean.CollectListBean;

public interface CollectListView_Interface {
    void collectlistSuccess(CollectListBean collectListBean);
    void collectlistFailture(Throwable e);
    void collectDelSuccess(CollectBean collectBean);
}
