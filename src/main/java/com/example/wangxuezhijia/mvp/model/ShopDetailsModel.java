/*
 * Posts the caller's map to ConstantUrl.QUERYINTEGRAL, parses the body into QueryIntegralBean with
 * the Gson taken at construction, and hands it to the listener's success method. Any error goes to
 * the listener's failure method instead. ShopModel.getShopQueryIntegralData makes the same request
 * with the same bean and listener type.
 */
package com.example.wangxuezhijia.mvp.model;

import com.example.wangxuezhijia.base.BaseObserver;
import com.example.wangxuezhijia.bean.QueryIntegralBean;
import com.example.wangxuezhijia.mvp.model.m_interfcae.QueryIntegralModel_Interface;
import com.example.wangxuezhijia.utils.ApiClient;
import com.example.wangxuezhijia.utils.ConstantUrl;
import com.example.wangxuezhijia.utils.Gson_Utils;
import com.google.gson.Gson;

import java.util.Map;

public class ShopDetailsModel {
    private final Gson gson;

    public ShopDetailsModel() {
        gson = Gson_Utils.getGson();

    }
//兑换商品
    public void getShopDetailsData(Map<String, String> map, QueryIntegralModel_Interface queryIntegralModelInterface) {
        // Nothing is returned, so the bean arrives only through the listener; with a null listener
        // a successful response is parsed and then discarded.
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.QUERYINTEGRAL, map)
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNextData(String s) {
                        QueryIntegralBean queryIntegralBean = gson.fromJson(s, QueryIntegralBean.class);
                        if (queryIntegralModelInterface != null) {
                            queryIntegralModelInterface.queryIntegralSuccess(queryIntegralBean);
                        }
                    }

                    @Override
                    public void onErrorData(Throwable e) {
                        queryIntegralModelInterface.queryIntegralFailture(e);
                    }
                });
    }
}
