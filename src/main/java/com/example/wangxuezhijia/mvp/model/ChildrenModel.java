/*
 * Posts the caller's map to ConstantUrl.CHILDREN and parses the reply with the Gson from
 * Gson_Utils into a ChildrenBean for childrenSuccess, or passes any error to childrenFailture.
 */
package com.example.wangxuezhijia.mvp.model;

import com.example.wangxuezhijia.base.BaseObserver;
import com.example.wangxuezhijia.bean.ChildrenBean;
import com.example.wangxuezhijia.mvp.model.m_interfcae.ChildrenModel_Interface;
import com.example.wangxuezhijia.utils.ApiClient;
import com.example.wangxuezhijia.utils.ConstantUrl;
import com.example.wangxuezhijia.utils.Gson_Utils;
import com.google.gson.Gson;

import java.util.Map;

public class ChildrenModel {

    private final Gson gson;

    public ChildrenModel() {
        gson = Gson_Utils.getGson();
    }

    public void getChildrenData(Map<String, String> map, final ChildrenModel_Interface
            childrenModelInterface) {
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.CHILDREN, map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String string) {
                ChildrenBean childrenBean = gson.fromJson(string, ChildrenBean.class);
                if (childrenModelInterface!=null){
                    childrenModelInterface.childrenSuccess(childrenBean);
                }

            }

            @Override
            public void onErrorData(Throwable throwable) {
                // There is no null guard here, unlike the success path, so a null callback is only
                // tolerated while the request succeeds.
                childrenModelInterface.childrenFailture(throwable);


            }
        });

    }
}
