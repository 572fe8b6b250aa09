/*
 * Fetches the points balance for a product-detail screen. getShopDetails puts the token in a fresh
 * map and asks the ShopDetailsModel made in the constructor for the data. It forwards the returned
 * bean to querySIntegralSuccess, or the error to queryIntegralFailture, on the view passed in.
 */
package com.example.wangxuezhijia.mvp.presenter;

import com.example.wangxuezhijia.base.BasePresenter;
import com.example.wangxuezhijia.bean.QueryIntegralBean;
import com.example.wangxuezhijia.mvp.model.ShopDetailsModel;
import com.example.wangxuezhijia.mvp.model.m_interfcae.QueryIntegralModel_Interface;
import com.example.wangxuezhijia.mvp.view.ShopDetailsView_Interface;

import java.util.HashMap;
import java.util.Map;

/**
 * Desc: 商品详情
 */
public class ShopDetailsPresenter extends BasePresenter<ShopDetailsView_Interface> {

    private final ShopDetailsModel shopDetailsModel;

    public ShopDetailsPresenter() {
        shopDetailsModel = new ShopDetailsModel();
    }

    public void getShopDetails(String token, final ShopDetailsView_Interface shopDetailsViewInterface) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        // The listener is the same points-query type that ShopPresenter uses, so the result
        // arrives as a QueryIntegralBean.
        shopDetailsModel.getShopDetailsData(map, new QueryIntegralModel_Interface() {
            @Override
            public void queryIntegralSuccess(QueryIntegralBean bean) {
                shopDetailsViewInterface.querySIntegralSuccess(bean);
            }

            @Override
            public void queryIntegralFailture(Throwable e) {
                shopDetailsViewInterface.queryIntegralFailture(e);
            }
        });
    }
}
