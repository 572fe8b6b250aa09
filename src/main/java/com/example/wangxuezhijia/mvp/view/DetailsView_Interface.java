/*
 * Callback set for the details requests, covering details, sharing, order list, haveneview list
 * and collect actions. detailsFailture is the only error method declared, so every request
 * reporting through this interface shares it.
 */
package com.example.wangxuezhijia.mvp.view;

import com.example.wangxuezhijia.bean.CollectBean;
import com.example.wangxuezhijia.bean.DetailsBean;
import com.example.wangxuezhijia.bean.HaveNeviewBean;
import com.example.wangxuezhijia.bean.OrderListBean;
import com.example.wangxuezhijia.bean.ShareBean;
import com.example.wangxuezhijia.bean.VerifyCollectBean;

import java.util.List;

public interface DetailsView_Interface {
    void detailsSuccess(DetailsBean detailsBean);
    void detailsFailture(Throwable e);
    void shareSuccess(ShareBean shareBean);
    void orderListSuccess(OrderListBean orderListBean);
    void haveneviewSuccess(List<HaveNeviewBean> haveNeviewBeans);
    /**
     * insertCollectSuccess and userRecortSuccess both take a CollectBean, so implementers tell
     * them apart by the method called, not the type.
     */
    void insertCollectSuccess(CollectBean collectBean);
    void verifyCollectSuccess(VerifyCollectBean verifyCollectBean);
    void userRecortSuccess(CollectBean collectBean);
}
