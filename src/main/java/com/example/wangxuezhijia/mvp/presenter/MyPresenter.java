/*
 * Serves the "my" screen with two independent requests through one MyModel: the user's points and
 * the head picture. Each request is keyed only by the token. Each result is forwarded to the view
 * object passed with that call, and the two requests can run in any order.
 */
package com.example.wangxuezhijia.mvp.presenter;

import com.example.wangxuezhijia.base.BasePresenter;
import com.example.wangxuezhijia.bean.HeadPicBean;
import com.example.wangxuezhijia.bean.QueryIntegralBean;
import com.example.wangxuezhijia.mvp.model.MyModel;
import com.example.wangxuezhijia.mvp.model.m_interfcae.HeadPicModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.QueryIntegralModel_Interface;
import com.example.wangxuezhijia.mvp.view.MyView_Interface;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述:我的（Presenter）
 */
public class MyPresenter extends BasePresenter<MyView_Interface> {
    private final MyModel myModel;
    public MyPresenter(){
        myModel=new MyModel();
    }
    /**
     * Sends only the token and delivers the QueryIntegralBean to the view's queryIntegralSuccess.
     */
    public void getQueryIntegral(String token, final MyView_Interface myView_interface){
        Map<String,String> map=new HashMap<>();
        map.put("token",token);
        myModel.getMyQueryIntegralData(map, new QueryIntegralModel_Interface() {
            @Override
            public void queryIntegralSuccess(QueryIntegralBean queryIntegralBean) {
                myView_interface.queryIntegralSuccess(queryIntegralBean);
            }

            @Override
            public void queryIntegralFailture(Throwable e) {
                myView_interface.queryIntegralFailture(e);
            }
        });
    }
    public void getHeadPic(String token, final MyView_Interface myViewInterface){
        Map<String,String> map=new HashMap<>();
        map.put("token",token);
        // The head-picture request uses the same single-key map as the points query.
        myModel.getMHeadPicData(map, new HeadPicModel_Interface() {
            @Override
            public void headpicSuccess(HeadPicBean headPicBean) {
                myViewInterface.headpicSuccess(headPicBean);
            }

            @Override
            public void headpicFailture(Throwable e) {
                // A head-picture failure is reported through queryIntegralFailture, so both
                // requests in this class share one failure callback on the view.
                myViewInterface.queryIntegralFailture(e);
            }
        });
    }
}
