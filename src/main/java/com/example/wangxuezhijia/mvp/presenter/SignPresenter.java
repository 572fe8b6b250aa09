/*
 * Handles sign-in requests: signing in, claiming the profile-completion reward, and loading
 * sign-in details. Each one puts the token in a fresh map and calls the single SignModel made in
 * the constructor. The anonymous listeners forward each success bean to its own view method and
 * send all three failures to signFailture. Apart from the model, the class keeps no state between
 * calls, so it imposes no order on them.
 */
package com.example.wangxuezhijia.mvp.presenter;

import com.example.wangxuezhijia.base.BasePresenter;
import com.example.wangxuezhijia.bean.IntegralBean;
import com.example.wangxuezhijia.bean.SignBean;
import com.example.wangxuezhijia.bean.SignDetailsBean;
import com.example.wangxuezhijia.mvp.model.SignModel;
import com.example.wangxuezhijia.mvp.model.m_interfcae.PerfectMessageModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.SignDetailsModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.SignModel_Interface;
import com.example.wangxuezhijia.mvp.view.SignView_Interface;

import java.util.HashMap;
import java.util.Map;

/**
 * Desc: 签到
 */
public class SignPresenter extends BasePresenter<SignView_Interface> {

    private final SignModel signModel;

    public SignPresenter() {
        signModel = new SignModel();
    }

    /**
     * 签到
     * @param token
     */
    public void getSign(String token, final SignView_Interface signViewInterface) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        signModel.getSignData(map, new SignModel_Interface() {
            @Override
            public void signSuccess(SignBean bean) {
                signViewInterface.signSuccess(bean);
            }

            @Override
            public void signFailture(Throwable e) {
                signViewInterface.signFailture(e);
            }
        });
    }

    /**
     * 完善资料奖励
     * @param token
     * @param signViewInterface
     */
    public void getPerfect(String token, final SignView_Interface signViewInterface) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        signModel.getPerfectMessageData(map, new PerfectMessageModel_Interface() {
            @Override
            public void getPerfectSuccess(IntegralBean bean) {
                // The reward result, an IntegralBean, is delivered through signRenwu rather than a
                // view method named after this request.
                signViewInterface.signRenwu(bean);
            }

            @Override
            public void getPerfectFailture(Throwable e) {
                // Reward failures share signFailture with sign-in and detail failures.
                signViewInterface.signFailture(e);
            }
        });
    }

    /**
     * 签到详情
     * @param token
     * @param signViewInterface
     */
    public void getSignDetails(String token, final SignView_Interface signViewInterface) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        signModel.getSignDetailsData(map, new SignDetailsModel_Interface() {
            @Override
            public void signDetailsSuccess(SignDetailsBean bean) {
                signViewInterface.signDetailsSuccess(bean);
            }

            @Override
            public void signDetailsFailtrue(Throwable e) {
                // The override keeps the method name exactly as SignDetailsModel_Interface
                // declares it; a different spelling would not implement the interface and the
                // anonymous class would not compile.
                signViewInterface.signFailture(e);
            }
        });
    }
}
