/*
 * Sends eight requests, each by posting the caller's parameter map to a ConstantUrl endpoint via
 * ApiClient and parsing the string reply in a BaseObserver. Seven of them parse one object with
 * the shared Gson; getHaveneviewData parses a JSON array into a List of HaveNeviewBean. A success
 * reaches its callback only when the callback is non-null, while every error goes to the failure
 * method unconditionally. Several methods share types: insert and cancel both deliver a
 * CollectBean to a CollectModel_Interface, and the USERRECORD reply is also parsed as a
 * CollectBean.
 */
package com.example.wangxuezhijia.mvp.model;

import com.example.wangxuezhijia.base.BaseObserver;
import com.example.wangxuezhijia.bean.CollectBean;
import com.example.wangxuezhijia.bean.DetailsBean;
import com.example.wangxuezhijia.bean.HaveNeviewBean;
import com.example.wangxuezhijia.bean.OrderListBean;
import com.example.wangxuezhijia.bean.ShareBean;
import com.example.wangxuezhijia.bean.VerifyCollectBean;
import com.example.wangxuezhijia.mvp.model.m_interfcae.CollectModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.DetailsModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.HaveNeviewModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.OrderListModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.ShareModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.UserRecortModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.VerifyCollectModel_Interface;
import com.example.wangxuezhijia.utils.ApiClient;
import com.example.wangxuezhijia.utils.ConstantUrl;
import com.example.wangxuezhijia.utils.Gson_Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public class DetailsModel {

    /**
     * Shared by seven of the eight parsers; getHaveneviewData builds its own.
     */
    private final Gson gson;
    public DetailsModel() {
        gson = Gson_Utils.getGson();
    }
    /**
     * The map is posted as-is to ConstantUrl.DETAILS; the reply becomes a DetailsBean for
     * detailsSuccess.
     */
    public void getDetailsData(Map<String, String> map, final DetailsModel_Interface
            detailsModelInterface) {
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.DETAILS, map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String string) {
              DetailsBean  detailsBean = gson.fromJson(string, DetailsBean.class);
                if (detailsModelInterface!=null){
                    detailsModelInterface.detailsSuccess(detailsBean);
                }

            }

            @Override
            public void onErrorData(Throwable throwable) {
                // Every error path in this class lacks the null guard its success path has, so
                // each callback passed in must be non-null if its request can fail.
                detailsModelInterface.detailsFailture(throwable);


            }
        });

    }
    /**
     * The reply must be a JSON array at the top level because it is parsed as a List; an object
     * there makes fromJson throw inside onNextData.
     */
    public void getHaveneviewData(Map<String, String> map, final HaveNeviewModel_Interface haveNeviewModelInterface) {
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.HAVENEVIEW, map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String string) {
                // Uses a default Gson, not the shared field, so custom settings from Gson_Utils
                // are not used for reviews.
                List<HaveNeviewBean> haveNeviewBeans = new Gson().fromJson(string,new
                        TypeToken<List<HaveNeviewBean>>() {}.getType());
                if (haveNeviewModelInterface!=null){
                    haveNeviewModelInterface.haveNeviewSuccess(haveNeviewBeans);
                }

            }

            @Override
            public void onErrorData(Throwable throwable) {
               haveNeviewModelInterface.haveNeviewFailture(throwable);


            }
        });

    }
    /**
     * Insert and cancel differ only in endpoint, and both call collectSuccess. A caller that
     * passes one callback to both receives either reply on the same method and must tell them
     * apart itself.
     */
    public void getInsertCollectData(Map<String, String> map, final CollectModel_Interface collectModelInterface) {
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.INSERTCOLLECT, map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String string) {
                CollectBean collectBean = gson.fromJson(string, CollectBean.class);
                if (collectModelInterface!=null){
                    collectModelInterface.collectSuccess(collectBean);
                }

            }

            @Override
            public void onErrorData(Throwable throwable) {
                collectModelInterface.collectFailture(throwable);


            }
        });

    }
    public void getCancleCollectData(Map<String, String> map, final CollectModel_Interface collectModelInterface) {
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.CANCLECOLLECT, map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String string) {
                CollectBean collectBean = gson.fromJson(string, CollectBean.class);
                if (collectModelInterface!=null){
                    collectModelInterface.collectSuccess(collectBean);
                }

            }

            @Override
            public void onErrorData(Throwable throwable) {
                collectModelInterface.collectFailture(throwable);


            }
        });

    }
    /**
     * Posts to ConstantUrl.VERIFYCOLLECT and delivers a VerifyCollectBean through
     * verifyCollectSuccess.
     */
    public void getVerifyCollectData(Map<String, String> map, final VerifyCollectModel_Interface
            verifyCollectModelInterface) {
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.VERIFYCOLLECT, map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String string) {
                VerifyCollectBean verifyCollectBean = gson.fromJson(string, VerifyCollectBean.class);
                if (verifyCollectModelInterface!=null){
                    verifyCollectModelInterface.verifyCollectSuccess(verifyCollectBean);
                }

            }

            @Override
            public void onErrorData(Throwable throwable) {
                verifyCollectModelInterface.verifyCollectFailture(throwable);


            }
        });

    }
    /**
     * The USERRECORD reply is parsed as CollectBean, so it must have that bean's shape; success
     * goes to userRecortSuccess and errors go to userFailture.
     */
    public void getUserRecortData(Map<String, String> map, final UserRecortModel_Interface userRecortModelInterface) {
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.USERRECORD, map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String string) {
                CollectBean collectBean = gson.fromJson(string, CollectBean.class);
                if (userRecortModelInterface!=null){
                    userRecortModelInterface.userRecortSuccess(collectBean);
                }

            }

            @Override
            public void onErrorData(Throwable throwable) {
                userRecortModelInterface.userFailture(throwable);


            }
        });

    }
    /**
     * Posts to ConstantUrl.SHARE and delivers a ShareBean through shareSuccess, or the error
     * through shareFailture.
     */
    public void getShareData(Map<String, String> map, final ShareModel_Interface shareModelInterface) {
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.SHARE, map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String string) {
                ShareBean shareBean = gson.fromJson(string, ShareBean.class);
                if (shareModelInterface!=null){
                    shareModelInterface.shareSuccess(shareBean);
                }

            }

            @Override
            public void onErrorData(Throwable throwable) {
                shareModelInterface.shareFailture(throwable);


            }
        });

    }

    /**
     * Posts to ConstantUrl.ORDERLIST and delivers an OrderListBean through orderListSuccess.
     */
    public void getDetailsOrderListData(Map<String, String> map, final OrderListModel_Interface
            orderListModelInterface) {
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.ORDERLIST, map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String string) {
                OrderListBean orderListBean = gson.fromJson(string, OrderListBean.class);
                if (orderListModelInterface!=null){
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
