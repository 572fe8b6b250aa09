/*
 * Fetches a collect list and cancels a collect, each by posting the caller's map through ApiClient
 * and parsing the reply with the shared Gson. The list reply becomes a CollectListBean for
 * collectlistSuccess. The cancel reply becomes a CollectBean for collectSuccess, and errors go to
 * the matching failure method.
 */
package com.example.wangxuezhijia.mvp.model;

import com.example.wangxuezhijia.base.BaseObserver;
import com.example.wangxuezhijia.bean.CollectBean;
import com.example.wangxuezhijia.bean.CollectListBean;
import com.example.wangxuezhijia.mvp.model.m_interfcae.CollectListModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.CollectModel_Interface;
import com.example.wangxuezhijia.utils.ApiClient;
import com.example.wangxuezhijia.utils.ConstantUrl;
import com.example.wangxuezhijia.utils.Gson_Utils;
import com.google.gson.Gson;

import java.util.Map;

public class CollectListModel {

    private final Gson gson;

    public CollectListModel() {
        gson = Gson_Utils.getGson();
    }

    public void getCollectListData(Map<String, String> map, final CollectListModel_Interface
            collectListModelInterface) {
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.COLLECTLIST, map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String string) {
               CollectListBean collectListBean = gson.fromJson(string, CollectListBean.class);
                if (collectListModelInterface!=null){
                    collectListModelInterface.collectlistSuccess(collectListBean);
                }

            }

            @Override
            public void onErrorData(Throwable throwable) {
                // There is no null guard here, so the callback must be set whenever the request
                // can fail.
                collectListModelInterface.collectlistFailture(throwable);


            }
        });

    }

    public void getDelCollectData(Map<String, String> map, final CollectModel_Interface  collectModelInterface) {
        // Uses the same CANCLECOLLECT endpoint, bean and callback type as
        // DetailsModel.getCancleCollectData, so a caller handles both replies the same way.
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.CANCLECOLLECT, map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String string) {
                CollectBean collectBean = gson.fromJson(string, CollectBean.class);
                if (collectModelInterface!=null){
                    collectModelInterface.collectSuccess(collectBean);
                }

            }

            @Override
            public void onErrorData(Throwable throwable) {
                collectModelInterface.collectFailture(throwable);


            }
        });

    }
}
