/*
 * Lists and removes collected items for a token through one CollectListModel created in the
 * constructor. getCollectList sends the token plus paging values, and getDelCollect sends the item
 * id plus the token. Both report back to the view passed with the call. Both also send their
 * failures to collectlistFailture, so a failed delete reaches the same hook as a failed list load.
 */
package com.example.wangxuezhijia.mvp.presenter;

import com.example.wangxuezhijia.base.BasePresenter;
import com.example.wangxuezhijia.bean.CollectBean;
import com.example.wangxuezhijia.bean.CollectListBean;
import com.example.wangxuezhijia.mvp.model.CollectListModel;
import com.example.wangxuezhijia.mvp.model.m_interfcae.CollectListModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.CollectModel_Interface;
import com.example.wangxuezhijia.mvp.view.CollectListView_Interface;

import java.util.HashMap;
import java.util.Map;

public class CollectListPresenter extends BasePresenter<CollectListView_Interface> {
    private final CollectListModel collectListModel;

    public CollectListPresenter(){
        collectListModel = new CollectListModel();
    }

    public void getCollectList(String token,int pageNo, int pageSize,
                               CollectListView_Interface collectListViewInterface) {
        Map map = new HashMap<>();
        map.put("token",token);
        // Paging integers become decimal strings: pageNo 2 and pageSize 10 are sent as "2" and
        // "10". No bounds check is applied, so zero or negative values go out as written.
        map.put("pageNo",pageNo+"");
        map.put("pageSize",pageSize+"");
        collectListModel.getCollectListData(map, new CollectListModel_Interface() {
            @Override
            public void collectlistSuccess(CollectListBean collectListBean) {
                collectListViewInterface.collectlistSuccess(collectListBean);
            }

            @Override
            public void collectlistFailture(Throwable throwable) {
                collectListViewInterface.collectlistFailture(throwable);
            }
        });
    }

    public void getDelCollect(int pid, String token, CollectListView_Interface collectListViewInterface){
        Map map = new HashMap<>();
        map.put("pid",pid+"");
        map.put("token",token);
        // The delete reuses CollectModel_Interface, so its result arrives as a CollectBean, which
        // is handed on to collectDelSuccess.
        collectListModel.getDelCollectData(map, new CollectModel_Interface() {
            @Override
            public void collectSuccess(CollectBean collectBean) {
                collectListViewInterface.collectDelSuccess(collectBean);
            }

            @Override
            public void collectFailture(Throwable throwable) {
                // A delete failure is sent to collectlistFailture, the same hook that
                // getCollectList uses.
                collectListViewInterface.collectlistFailture(throwable);
            }
        });
    }
}
