/*
 * Issues three requests and routes each parsed response to a listener. Two use postNet with only
 * an endpoint, and one uses postNetWorkMap with a caller map. Every callback parses the string
 * body into its own bean type with the Gson held since construction. It calls the listener's
 * success method when the listener is non-null and sends errors to its failure method. The calls
 * share nothing but that parser, so none depends on another having run first.
 */
package com.example.wangxuezhijia.mvp.model;

import com.example.wangxuezhijia.base.BaseObserver;
import com.example.wangxuezhijia.bean.QueryIntegralBean;
import com.example.wangxuezhijia.bean.ShopBannerBean;
import com.example.wangxuezhijia.bean.ShopBean;
import com.example.wangxuezhijia.mvp.model.m_interfcae.QueryIntegralModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.ShopBannerModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.ShopModel_Interface;
import com.example.wangxuezhijia.utils.ApiClient;
import com.example.wangxuezhijia.utils.ConstantUrl;
import com.example.wangxuezhijia.utils.Gson_Utils;
import com.google.gson.Gson;

import java.util.Map;

public class ShopModel {

    /**
     * Final parser fetched once from Gson_Utils and reused by all three callbacks.
     */
    private final Gson gson;

    public ShopModel() {
        gson = Gson_Utils.getGson();

    }
//商品兑换
    public void getShopData(ShopModel_Interface shopModelInterface) {
        // postNet takes no parameter map, so nothing from the caller shapes this request; only the
        // endpoint decides what comes back.
        ApiClient.getInstance().postNet(ConstantUrl.SHOPLIST)
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNextData(String s) {
                        // The body is decoded into ShopBean; invalid JSON makes fromJson throw
                        // JsonSyntaxException before the listener call.
                        ShopBean shopBean = gson.fromJson(s, ShopBean.class);
                        if (shopModelInterface != null) {
                            shopModelInterface.shopSuccess(shopBean);
                        }
                    }

                    @Override
                    public void onErrorData(Throwable e) {
                        shopModelInterface.shopFailture(e);
                    }
                });
    }

//查询积分
    public void getShopQueryIntegralData(Map<String, String> map, QueryIntegralModel_Interface queryIntegralModelInterface) {
            // Same request and bean as ShopDetailsModel.getShopDetailsData; the map is forwarded
            // without changes.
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



    /**
     * 商品banner
     * @param shopBannerModelInterface
     */
    public void getShopBannerData(ShopBannerModel_Interface shopBannerModelInterface) {
                        // Like getShopData, this is a parameterless postNet call; the response is
                        // decoded as ShopBannerBean.
                        ApiClient.getInstance().postNet(ConstantUrl.SHOPBANNER)
                            .subscribe(new BaseObserver() {
                                @Override
                                public void onNextData(String s) {
                                    ShopBannerBean shopBannerBean = gson.fromJson(s, ShopBannerBean.class);
                                    if (shopBannerModelInterface != null) {
                                        shopBannerModelInterface.shopBannerSuccess(shopBannerBean);
                                    }
                                }

                                @Override
                                public void onErrorData(Throwable e) {
                                    // The error reaches the listener unchanged.
                                    shopBannerModelInterface.shopBannerFailture(e);
                                }
                            });
    }
}
