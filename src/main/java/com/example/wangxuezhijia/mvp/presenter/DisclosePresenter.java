/*
 * Sends a report made of a token, content text and a name to DiscloseModel and passes the reply or
 * error to the view given in the call. isNotEmptyClose checks the two user-entered values
 * beforehand, and getDisclose itself never calls it.
 */
package com.example.wangxuezhijia.mvp.presenter;

import android.text.TextUtils;

import com.example.wangxuezhijia.base.BasePresenter;
import com.example.wangxuezhijia.bean.DiscloseBean;
import com.example.wangxuezhijia.mvp.model.DiscloseModel;
import com.example.wangxuezhijia.mvp.model.m_interfcae.DiscloseModel_Interface;
import com.example.wangxuezhijia.mvp.view.DiscloseView_Interface;

import java.util.HashMap;
import java.util.Map;

public class DisclosePresenter extends BasePresenter<DiscloseView_Interface> {
    private final DiscloseModel discloseModel;

//    举报相关的业务
    public DisclosePresenter() {
        discloseModel = new DiscloseModel();
    }

    /**
     * The three values go into the map unchanged, so callers should check them with isNotEmptyClose
     * first.
     */
    public void getDisclose(String token, String content, String name, DiscloseView_Interface discloseViewInterface){
        Map<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("content",content);
        map.put("name",name);
        discloseModel.getDiscloseData(map, new DiscloseModel_Interface() {
            @Override
            public void discloseSuccess(DiscloseBean discloseBean) {
                    discloseViewInterface.discloseSuccess(discloseBean);
            }

            @Override
            public void discloseFailture(Throwable throwable) {
                discloseViewInterface.discloseFailture(throwable);
            }
        });
    }

    // 两项都不为空时返回 true
    public boolean isNotEmptyClose(String content,String name){
        // TextUtils.isEmpty treats both null and "" as empty, so ("a", null) gives false. It does
        // not trim, so whitespace-only text counts as non-empty.
        return !TextUtils.isEmpty(content)&&!TextUtils.isEmpty(name);
    }



}
