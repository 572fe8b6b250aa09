/*
 * Sends the caller's feedback parameters to the USERFEEDBACK endpoint and parses the delivered
 * string into a UserFeedbackBean with a shared Gson. It then passes that bean, or the Throwable
 * from a failed request, to the caller's callback.
 */
package com.example.wangxuezhijia.mvp.model;

import com.example.wangxuezhijia.base.BaseObserver;
import com.example.wangxuezhijia.bean.UserFeedbackBean;
import com.example.wangxuezhijia.mvp.model.m_interfcae.UserFeedbackModel_Interface;
import com.example.wangxuezhijia.utils.ApiClient;
import com.example.wangxuezhijia.utils.ConstantUrl;
import com.example.wangxuezhijia.utils.Gson_Utils;
import com.google.gson.Gson;

import java.util.Map;

public class UserFeedbackModel {

    /**
     * Comes from Gson_Utils once, in the constructor, and is reused for each parse.
     */
    private final Gson gson;

    public UserFeedbackModel() {
        gson = Gson_Utils.getGson();
    }

    /**
     * Returns at once, and the result reaches the callback only when the observable delivers.
     */
    public void getUserFeedBackData(Map<String,String> params, UserFeedbackModel_Interface userFeedbackModelInterface){
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.USERFEEDBACK,params).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String s) {
                // If the JSON is malformed, fromJson throws before the callback is reached.
                UserFeedbackBean userFeedbackBean = gson.fromJson(s, UserFeedbackBean.class);
                if (userFeedbackModelInterface!=null){
                    userFeedbackModelInterface.userfeedbackSuccess(userFeedbackBean);
                }
            }

            @Override
            public void onErrorData(Throwable e) {
                userFeedbackModelInterface.userfeedbackFailture(e);
            }
        });
    }

}
