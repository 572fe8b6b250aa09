/*
 * Order list result as an OrderListBean, or a Throwable on failure.
 */
package com.example.wangxuezhijia.mvp.view;

import com.example.wangxuezhijia.bean.OrderListBean;

public interface OrderListView_Interface {
    void orderListSuccess(OrderListBean orderListBean);
    void orderListFailture(Throwable e);
}
