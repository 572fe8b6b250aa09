/*
 * Sends four POST requests, each taking a caller-built map and a listener. The map goes unchanged
 * to postNetWorkMap at a fixed ConstantUrl endpoint, and a BaseObserver turns the string body into
 * one bean using the held Gson. On data, the bean goes to the listener's success method if the
 * listener is non-null; on error, the Throwable goes to its failure method. The methods return
 * nothing and share only the parser, so each call stands alone and reports its outcome solely
 * through the listener.
 */
package com.example.wangxuezhijia.mvp.model;

import com.example.wangxuezhijia.base.BaseObserver;
import com.example.wangxuezhijia.bean.IntegralBean;
import com.example.wangxuezhijia.bean.ShareBean;
import com.example.wangxuezhijia.bean.SignBean;
import com.example.wangxuezhijia.bean.SignDetailsBean;
import com.example.wangxuezhijia.mvp.model.m_interfcae.PerfectMessageModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.ShareModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.SignDetailsModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.SignModel_Interface;
import com.example.wangxuezhijia.utils.ApiClient;
import com.example.wangxuezhijia.utils.ConstantUrl;
import com.example.wangxuezhijia.utils.Gson_Utils;
import com.google.gson.Gson;

import java.util.Map;

public class SignModel {

    /**
     * Held from construction and reused by every callback in this class.
     */
    private final Gson gson;

    public SignModel() {
        gson = Gson_Utils.getGson();

    }
//每天签到
    public void getSignData(Map<String,String> map, SignModel_Interface signModelInterface) {
        // Posts to ConstantUrl.SIGN; whatever the map holds is sent as given, with no checks here.
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.SIGN,map)
                .subscribe(new BaseObserver() {

                    @Override
                    public void onNextData(String s) {
                        SignBean signBean = gson.fromJson(s, SignBean.class);
                        if (signModelInterface != null) {
                            signModelInterface.signSuccess(signBean);
                        }
                    }

                    @Override
                    public void onErrorData(Throwable e) {
                        signModelInterface.signFailture(e);
                    }
                });
    }

//完善信息
    public void getPerfectMessageData(Map<String,String> map, PerfectMessageModel_Interface perfectMessageModelInterface) {
        // Posts to ConstantUrl.INTEGRALTASK, decodes the body as IntegralBean, then reports
        // through getPerfectSuccess. The listener method names differ from the endpoint and bean
        // names, so trace this call by its endpoint constant.
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.INTEGRALTASK,map)
                .subscribe(new BaseObserver() {

                    @Override
                    public void onNextData(String s) {
                        IntegralBean integralBean = gson.fromJson(s, IntegralBean.class);
                        if (perfectMessageModelInterface != null) {
                            perfectMessageModelInterface.getPerfectSuccess(integralBean);
                        }
                    }

                    @Override
                    public void onErrorData(Throwable e) {
                        perfectMessageModelInterface.getPerfectFailture(e);
                    }
                });
    }

//分享
    public void getShareData(Map<String,String> map, ShareModel_Interface shareModelInterface) {

            // Posts to ConstantUrl.SHARE and decodes ShareBean; with a null listener the result is
            // dropped after parsing.
            ApiClient.getInstance().postNetWorkMap(ConstantUrl.SHARE,map)
                    .subscribe(new BaseObserver() {

                        @Override
                        public void onNextData(String s) {
                            ShareBean shareBean = gson.fromJson(s, ShareBean.class);
                            if (shareModelInterface != null) {
                                shareModelInterface.shareSuccess(shareBean);
                            }
                        }

                        @Override
                        public void onErrorData(Throwable e) {
                            shareModelInterface.shareFailture(e);
                        }
                    });
        }

    //签到详解
    public void getSignDetailsData(Map<String,String> map, SignDetailsModel_Interface signDetailsModelInterface){

        // Decodes SignDetailsBean from ConstantUrl.SIGNDETAILS. The failure method called here is
        // signDetailsFailtrue, spelled differently from the Failture methods elsewhere, so
        // implementers must use that exact name.
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.SIGNDETAILS,map)
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNextData(String s) {
                        SignDetailsBean signDetailsBean = gson.fromJson(s, SignDetailsBean.class);
                        if (signDetailsModelInterface != null){
                            signDetailsModelInterface.signDetailsSuccess(signDetailsBean);
                        }
                    }

                    @Override
                    public void onErrorData(Throwable e) {
                        signDetailsModelInterface.signDetailsFailtrue(e);
                    }
                });
    }

    }
