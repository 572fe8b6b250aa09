/*
 * Requests the order list by posting a parameter map to ConstantUrl.ORDERLIST and parsing the body
 * into an OrderListBean. The result reaches the caller only through the listener.
 */
package com.example.wangxuezhijia.mvp.model;

import com.example.wangxuezhijia.base.BaseObserver;
import com.example.wangxuezhijia.bean.OrderListBean;
import com.example.wangxuezhijia.mvp.model.m_interfcae.OrderListModel_Interface;
import com.example.wangxuezhijia.utils.ApiClient;
import com.example.wangxuezhijia.utils.ConstantUrl;
import com.example.wangxuezhijia.utils.Gson_Utils;
import com.google.gson.Gson;

import java.util.Map;

public class OrderListModel {

    private final Gson gson = Gson_Utils.getGson();

    /**
     * Any paging or filter values must already be in the map, because this method adds none of its
     * own.
     */
    public void getOrderListData(Map<String, String> map, final OrderListModel_Interface orderListModelInterface){
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.ORDERLIST,map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String responseBody) {
                // The whole body is parsed in one call, so a field type mismatch in any order
                // entry makes fromJson throw.
                OrderListBean orderListBean = gson.fromJson(responseBody, OrderListBean.class);
                if (orderListModelInterface != null){
                    orderListModelInterface.orderListSuccess(orderListBean);
                }
            }

            @Override
            public void onErrorData(Throwable throwable) {
                orderListModelInterface.orderListFailture(throwable);
            }
        });
    }

}
