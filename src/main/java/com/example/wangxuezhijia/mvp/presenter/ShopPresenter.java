/*
 * Loads the shop screen's three data sets (the main shop data, the user's points and the banner)
 * through one ShopModel built in the constructor. Each method hands the model an anonymous
 * listener, and the three listeners forward their success beans to three distinct view methods.
 * All three failures go to shopFailture. Only the points query needs a parameter map, which
 * carries the token; the other two calls pass nothing but the listener.
 */
package com.example.wangxuezhijia.mvp.presenter;

import com.example.wangxuezhijia.base.BasePresenter;
import com.example.wangxuezhijia.bean.QueryIntegralBean;
import com.example.wangxuezhijia.bean.ShopBannerBean;
import com.example.wangxuezhijia.bean.ShopBean;
import com.example.wangxuezhijia.mvp.model.ShopModel;
import com.example.wangxuezhijia.mvp.model.m_interfcae.QueryIntegralModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.ShopBannerModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.ShopModel_Interface;
import com.example.wangxuezhijia.mvp.view.ShopView_Interface;

import java.util.HashMap;
import java.util.Map;

/**
 * Desc: 商城
 */
public class ShopPresenter extends BasePresenter<ShopView_Interface> {

    private final ShopModel shopModel;

    public ShopPresenter() {
        shopModel = new ShopModel();
    }

    /**
     * 商城数据
     */
    public void getShop(final ShopView_Interface shopViewInterface) {
        // No map is passed for the main shop data; this model call takes only the listener.
        shopModel.getShopData(new ShopModel_Interface() {
            @Override
            public void shopSuccess(ShopBean bean) {
                shopViewInterface.shopSuccess(bean);
            }

            @Override
            public void shopFailture(Throwable e) {
                shopViewInterface.shopFailture(e);
            }
        });
    }

    /**
     * 获取积分
     * @param token
     * @param shopViewInterface
     */
    public void getQueryIntegral(String token, final ShopView_Interface shopViewInterface) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        shopModel.getShopQueryIntegralData(map, new QueryIntegralModel_Interface() {
            @Override
            public void queryIntegralSuccess(QueryIntegralBean bean) {
                shopViewInterface.querySIntegralSuccess(bean);
            }

            @Override
            public void queryIntegralFailture(Throwable e) {
                // Points failures go to shopFailture, so a failed points query and a failed shop
                // load arrive at the view through the same method.
                shopViewInterface.shopFailture(e);
            }
        });
    }

    /**
     * 商城轮播图
     * @param shopViewInterface
     */
    public void getShopBanner(final ShopView_Interface shopViewInterface) {
        shopModel.getShopBannerData(new ShopBannerModel_Interface() {
            @Override
            public void shopBannerSuccess(ShopBannerBean bean) {
                shopViewInterface.shopBannerSuccess(bean);
            }

            @Override
            public void shopBannerFailture(Throwable e) {
                // Banner failures also go to shopFailture, the single error path for all three
                // requests.
                shopViewInterface.shopFailture(e);
            }
        });
    }
}
