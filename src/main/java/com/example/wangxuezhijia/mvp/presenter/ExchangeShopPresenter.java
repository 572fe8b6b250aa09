/*
 * Places a goods exchange and fetches the default address, both through one ExchangShopModel. Each
 * method builds a string map and passes it with an anonymous callback, which forwards the bean to
 * the view given in the call. Both failure paths end in exchangeFailture.
 */
package com.example.wangxuezhijia.mvp.presenter;

import com.example.wangxuezhijia.base.BasePresenter;
import com.example.wangxuezhijia.bean.ExchangeShopSuccessBean;
import com.example.wangxuezhijia.bean.SelectDefaultBean;
import com.example.wangxuezhijia.mvp.model.ExchangShopModel;
import com.example.wangxuezhijia.mvp.model.m_interfcae.ExchangeShopModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.SelectDefaultModel_Interface;
import com.example.wangxuezhijia.mvp.view.ExchangeShopView_Interface;

import java.util.HashMap;
import java.util.Map;

public class ExchangeShopPresenter extends BasePresenter<ExchangeShopView_Interface> {
    private final ExchangShopModel exchangShopModel;

    public ExchangeShopPresenter() {
        exchangShopModel = new ExchangShopModel();
    }

    /**
     * All five values are already Strings, so the "" + prefix matters only for null. A null
     * goodsId, aid, price or num is sent as the text "null", while a null token stays a null
     * value.
     */
    public void getExchangeShop(String token, String goodsId, String aid, String price, String num, ExchangeShopView_Interface exchangeShopViewInterface){
        Map<String,String> map = new HashMap();
        map.put("token",token);
        map.put("goodsId",""+goodsId);
        map.put("aid",""+aid);
        map.put("price",""+price);
        map.put("num",""+num);
        exchangShopModel.getExchangeShopData(map, new ExchangeShopModel_Interface() {
            @Override
            public void exchangeSuccess(ExchangeShopSuccessBean exchangeShopSuccessBean) {
                    exchangeShopViewInterface.exchangeSuccess(exchangeShopSuccessBean);
            }

            @Override
            public void exchangeFailture(Throwable throwable) {
                exchangeShopViewInterface.exchangeFailture(throwable);
            }
        });
    }

    /**
     * Sends only the token. A failure is reported through exchangeFailture, the same view method
     * the exchange request uses.
     */
    public void getSelectDefault(String token, ExchangeShopView_Interface exchangeShopViewInterface){
        Map<String,String> map = new HashMap<>();
        map.put("token",token);
        exchangShopModel.getSelectDefaultData(map, new SelectDefaultModel_Interface() {
            @Override
            public void selectDefaultSuccess(SelectDefaultBean selectDefaultBean) {
                    exchangeShopViewInterface.selectDefaultSuccess(selectDefaultBean);
            }

            @Override
            public void selectDefaultFailture(Throwable throwable) {
                exchangeShopViewInterface.exchangeFailture(throwable);
            }
        });
    }
}
