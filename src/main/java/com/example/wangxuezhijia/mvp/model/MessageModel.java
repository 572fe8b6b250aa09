/*
 * Fetches message data by posting a parameter map to ConstantUrl.MESSAGE and parsing the reply
 * with the shared Gson into a SystemBean. The bean or the failure goes to the supplied listener.
 */
package com.example.wangxuezhijia.mvp.model;

import com.example.wangxuezhijia.base.BaseObserver;
import com.example.wangxuezhijia.bean.SystemBean;
import com.example.wangxuezhijia.mvp.model.m_interfcae.MessageModel_Interface;
import com.example.wangxuezhijia.utils.ApiClient;
import com.example.wangxuezhijia.utils.ConstantUrl;
import com.example.wangxuezhijia.utils.Gson_Utils;
import com.google.gson.Gson;

import java.util.Map;

public class MessageModel {

    private final Gson gson = Gson_Utils.getGson();

    /**
     * The caller gets nothing back from this call; the data arrives later through messageSuccess.
     */
    public void getMessageData(Map<String, String> map, final MessageModel_Interface messageModelInterface){
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.MESSAGE,map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String responseBody) {
                // The message endpoint's body is parsed into SystemBean, so that class must mirror
                // the server's JSON fields.
                SystemBean systemBean = gson.fromJson(responseBody, SystemBean.class);
                if (messageModelInterface != null){
                    messageModelInterface.messageSuccess(systemBean);
                }
            }

            @Override
            public void onErrorData(Throwable throwable) {
                messageModelInterface.messageFailture(throwable);
            }
        });
    }

}
