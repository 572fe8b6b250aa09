/*
 * Wraps the invite and share requests, each posting a parameter map and delivering a Gson-parsed
 * bean to a listener. The two methods share only the Gson instance. Neither returns data directly,
 * so callers must supply a listener to see either outcome.
 */
package com.example.wangxuezhijia.mvp.model;

import com.example.wangxuezhijia.base.BaseObserver;
import com.example.wangxuezhijia.bean.InviteBean;
import com.example.wangxuezhijia.bean.ShareBean;
import com.example.wangxuezhijia.mvp.model.m_interfcae.InviteModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.ShareModel_Interface;
import com.example.wangxuezhijia.utils.ApiClient;
import com.example.wangxuezhijia.utils.ConstantUrl;
import com.example.wangxuezhijia.utils.Gson_Utils;
import com.google.gson.Gson;

import java.util.Map;

public class InviteModel {

    private final Gson gson = Gson_Utils.getGson();

    /**
     * Posts the map to ConstantUrl.INVITE; on success the InviteBean goes to inviteSuccess, and
     * any error thrown goes to inviteFailture.
     */
    public void getInviteData(Map<String, String> map, final InviteModel_Interface inviteModelInterface){
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.INVITE,map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String responseBody) {
                // A null body makes Gson return null, and that null bean is still handed to the
                // listener.
                InviteBean inviteBean = gson.fromJson(responseBody, InviteBean.class);
                if (inviteModelInterface != null){
                    inviteModelInterface.inviteSuccess(inviteBean);
                }
            }

            @Override
            public void onErrorData(Throwable throwable) {
                inviteModelInterface.inviteFailture(throwable);
            }
        });
    }

    /**
     * Same pattern against ConstantUrl.SHARE, yielding a ShareBean through shareSuccess or a
     * Throwable through shareFailture.
     */
    public void getShareData(Map<String, String> map, final ShareModel_Interface shareModelInterface){
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.SHARE,map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String responseBody) {
                ShareBean shareBean = gson.fromJson(responseBody, ShareBean.class);
                if (shareModelInterface != null){
                    shareModelInterface.shareSuccess(shareBean);
                }
            }

            @Override
            public void onErrorData(Throwable throwable) {
                shareModelInterface.shareFailture(throwable);
            }
        });
    }

}
