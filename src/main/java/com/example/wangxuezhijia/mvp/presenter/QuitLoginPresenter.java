/*
 * Sends the quit-login request. getQuitLogin puts the token into a string map, passes it to
 * QuitLoginModel and relays the resulting CollectBean, or the error, to the view passed in that
 * call.
 */
package com.example.wangxuezhijia.mvp.presenter;

import com.example.wangxuezhijia.base.BasePresenter;
import com.example.wangxuezhijia.bean.CollectBean;
import com.example.wangxuezhijia.mvp.model.QuitLoginModel;
import com.example.wangxuezhijia.mvp.model.m_interfcae.QuitLoginModel_Interface;
import com.example.wangxuezhijia.mvp.view.QuitLoginView_Interface;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述:退出登录(Presenter)
 */
public class QuitLoginPresenter extends BasePresenter<QuitLoginView_Interface> {
    private final QuitLoginModel quitLoginModel;
    public QuitLoginPresenter(){
        quitLoginModel=new QuitLoginModel();
    }
    public void getQuitLogin(String token, final QuitLoginView_Interface quitLoginViewInterface){
        Map<String,String> map=new HashMap<>();
        // Only the token is sent, and it is not checked, so a null token is put into the map as
        // null.
        map.put("token",token);
        quitLoginModel.getQuitLoginData(map, new QuitLoginModel_Interface() {
            @Override
            public void quitloginSuccess(CollectBean collectBean) {
                // The result arrives as a CollectBean and is passed unchanged to the view's
                // quitloginSuccess.
                quitLoginViewInterface.quitloginSuccess(collectBean);
            }

            @Override
            public void quitloginFailture(Throwable e) {
                quitLoginViewInterface.quitloginFailture(e);
            }
        });
    }
}
