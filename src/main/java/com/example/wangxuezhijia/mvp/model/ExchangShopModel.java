/*
 * Supports exchanging goods with two requests. getExchangeShopData posts the caller's map to
 * ConstantUrl.EXCHANGESHOPSUCCESS and delivers an ExchangeShopSuccessBean. getSelectDefaultData
 * fetches from ConstantUrl.SELECTDEFAULTADDRESS and delivers a SelectDefaultBean. Each parses the
 * string reply with the Gson taken from Gson_Utils and reports either the bean or the Throwable to
 * its callback.
 */
package com.example.wangxuezhijia.mvp.model;

import com.example.wangxuezhijia.base.BaseObserver;
import com.example.wangxuezhijia.bean.ExchangeShopSuccessBean;
import com.example.wangxuezhijia.bean.SelectDefaultBean;
import com.example.wangxuezhijia.mvp.model.m_interfcae.ExchangeShopModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.SelectDefaultModel_Interface;
import com.example.wangxuezhijia.utils.ApiClient;
import com.example.wangxuezhijia.utils.ConstantUrl;
import com.example.wangxuezhijia.utils.Gson_Utils;
import com.google.gson.Gson;

import java.util.Map;

public class ExchangShopModel {
    /**
     * Not final, but within this class it is assigned only once, in the initializer below.
     */
    private Gson gson;
    {
        gson = Gson_Utils.getGson();
    }
    //兑换商品
    public void getExchangeShopData(Map<String,String>map, final ExchangeShopModel_Interface exchangeShopModelInterface){
        // The exchange parameters come only from the caller's map. If the reply string is empty,
        // fromJson yields null and exchangeSuccess receives null.
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.EXCHANGESHOPSUCCESS,map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String data) {
                ExchangeShopSuccessBean exchangeShopSuccessBean = gson.fromJson(data, ExchangeShopSuccessBean.class);
                if (exchangeShopModelInterface!=null){
                    exchangeShopModelInterface.exchangeSuccess(exchangeShopSuccessBean);
                }
            }

            @Override
            public void onErrorData(Throwable throwable) {
                exchangeShopModelInterface.exchangeFailture(throwable);
            }
        });
    }

    //选择默认地址
    public void getSelectDefaultData(Map<String,String>map, final SelectDefaultModel_Interface selectDefaultModelInterface){
        // Same endpoint, parsing and callback type as EditAddressModel.getSelectDefaultData, so
        // both deliver the same SelectDefaultBean shape.
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.SELECTDEFAULTADDRESS,map).subscribe(new BaseObserver(){

            @Override
            public void onNextData(String data) {
                SelectDefaultBean selectDefaultBean = gson.fromJson(data, SelectDefaultBean.class);
                if (selectDefaultModelInterface!=null){
                    selectDefaultModelInterface.selectDefaultSuccess(selectDefaultBean);
                }
            }

            @Override
            public void onErrorData(Throwable throwable) {
                selectDefaultModelInterface.selectDefaultFailture(throwable);
            }
        });
    }
}
