/*
 * Loads one page of the user's orders. getOrderList packs the token, pageNo and pageSize as
 * strings, calls OrderListModel and relays the OrderListBean or the error to the view passed in.
 */
package com.example.wangxuezhijia.mvp.presenter;

import android.util.Log;

import com.example.wangxuezhijia.base.BasePresenter;
import com.example.wangxuezhijia.bean.OrderListBean;
import com.example.wangxuezhijia.mvp.model.OrderListModel;
import com.example.wangxuezhijia.mvp.model.m_interfcae.OrderListModel_Interface;
import com.example.wangxuezhijia.mvp.view.OrderListView_Interface;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述:订单列表（Presenter）
 */
public class OrderListPresenter extends BasePresenter<OrderListView_Interface> {
   private final OrderListModel orderListModel;
   public OrderListPresenter(){
           orderListModel=new OrderListModel();
   }
   public void getOrderList(String token, int pageNo, int pageSize, final OrderListView_Interface orderListViewInterface){
       Map<String,String> map=new HashMap<>();
       map.put("token",token);
       // The paging ints become decimal text, e.g. pageNo 1 and pageSize 10 become "1" and "10".
       map.put("pageNo",pageNo+"");
       map.put("pageSize",pageSize+"");
       orderListModel.getOrderListData(map, new OrderListModel_Interface() {
           @Override
           public void orderListSuccess(OrderListBean orderListBean) {
               orderListViewInterface.orderListSuccess(orderListBean);
           }

           @Override
           public void orderListFailture(Throwable e) {
               orderListViewInterface.orderListFailture(e);
               // After the view is notified, the throwable is also written to the info log. Its
               // text comes from toString, and a null e is written as "null".
               Log.i("qqq",e+"");
           }
       });
   }
}
