/*
 * Adds a child record. The caller's map is posted to ConstantUrl.INSERTCHILDREN, and the string
 * reply is parsed into InsertChildrenBean with the Gson from Gson_Utils. Then the bean, or the
 * Throwable on failure, goes to the callback.
 */
package com.example.wangxuezhijia.mvp.model;

import com.example.wangxuezhijia.base.BaseObserver;
import com.example.wangxuezhijia.bean.InsertChildrenBean;
import com.example.wangxuezhijia.mvp.model.m_interfcae.InsertChildrenModel_Interface;
import com.example.wangxuezhijia.utils.ApiClient;
import com.example.wangxuezhijia.utils.ConstantUrl;
import com.example.wangxuezhijia.utils.Gson_Utils;
import com.google.gson.Gson;

import java.util.Map;

public class InsertChildrenModel {
    private final Gson gson;
    {
        gson = Gson_Utils.getGson();
    }
    //添加孩子
    public void getInsertChildrenData(Map<String,String> map,final InsertChildrenModel_Interface insertChildrenModelInterface){
        // The child's details come only from the caller's map, and nothing here checks or adds any
        // key.
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.INSERTCHILDREN,map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String data) {
                // An empty reply string makes fromJson return null, so insertChildrenSuccess can
                // receive null.
                InsertChildrenBean insertChildrenBean = gson.fromJson(data, InsertChildrenBean.class);
                if (insertChildrenModelInterface!=null){
                    insertChildrenModelInterface.insertChildrenSuccess(insertChildrenBean);
                }
            }

            @Override
            public void onErrorData(Throwable throwable) {
                insertChildrenModelInterface.insertChildrenFailture(throwable);
            }
        });
    }
}
