/*
 * Loads an invite code and share content for the user. getInvite sends the token with a numeric
 * flag, and getShare sends the token with a pid. Both go through one InviteModel and hand their
 * results to the view given in the call. Both failure paths end in inviteFailture.
 */
package com.example.wangxuezhijia.mvp.presenter;

import com.example.wangxuezhijia.base.BasePresenter;
import com.example.wangxuezhijia.bean.InviteBean;
import com.example.wangxuezhijia.bean.ShareBean;
import com.example.wangxuezhijia.mvp.model.InviteModel;
import com.example.wangxuezhijia.mvp.model.m_interfcae.InviteModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.ShareModel_Interface;
import com.example.wangxuezhijia.mvp.view.InviteView_Interface;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述:邀请码与分享(Presenter)
 */
public class InvitePresenter extends BasePresenter<InviteView_Interface> {
    private final InviteModel inviteModel;
    public InvitePresenter(){
        inviteModel=new InviteModel();
    }
    public void getInvite(String token, int flag, final InviteView_Interface inviteViewInterface){
        Map<String,String> map=new HashMap<>();
        map.put("token",token);
        // flag is sent as decimal text, e.g. 1 becomes "1".
        map.put("flag",flag+"");
        inviteModel.getInviteData(map, new InviteModel_Interface() {
            @Override
            public void inviteSuccess(InviteBean inviteBean) {
                inviteViewInterface.inviteSuccess(inviteBean);
            }

            @Override
            public void inviteFailture(Throwable e) {
                inviteViewInterface.inviteFailture(e);
            }
        });
    }
    public void getShare(String token,String pid,final InviteView_Interface inviteViewInterface){
        Map<String,String> map=new HashMap<>();
        map.put("token",token);
        // pid is put as given, with no empty or null check.
        map.put("pid",pid);
        inviteModel.getShareData(map, new ShareModel_Interface() {
            @Override
            public void shareSuccess(ShareBean shareBean) {
                inviteViewInterface.shareSuccess(shareBean);
            }

            @Override
            public void shareFailture(Throwable e) {
                // Share failures are reported through inviteFailture, the same view method used
                // for getInvite failures.
                inviteViewInterface.inviteFailture(e);
            }
        });
    }
}
