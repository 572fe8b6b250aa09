/*
 * orderListSuccess receives the parsed OrderListBean, and orderListFailture receives the Throwable
 * from the failed request.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.OrderListBean;

public interface OrderListModel_Interface {

    void orderListSuccess(OrderListBean orderListBean);

    void orderListFailture(Throwable e);

}
