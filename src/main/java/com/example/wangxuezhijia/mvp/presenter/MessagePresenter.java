/*
 * Loads one page of messages of one type. getMessage turns the token, msgType and paging numbers
 * into a string map, passes it to MessageModel and relays the resulting SystemBean or error to the
 * view passed in.
 */
package com.example.wangxuezhijia.mvp.presenter;

import com.example.wangxuezhijia.base.BasePresenter;
import com.example.wangxuezhijia.bean.SystemBean;
import com.example.wangxuezhijia.mvp.model.MessageModel;
import com.example.wangxuezhijia.mvp.model.m_interfcae.MessageModel_Interface;
import com.example.wangxuezhijia.mvp.view.MessageView_Interface;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述:消息(Presenter)
 */
public class MessagePresenter extends BasePresenter<MessageView_Interface> {
    private final MessageModel messageModel;
    public MessagePresenter(){
        messageModel=new MessageModel();
    }
    public void getMessage(String token, int msgType, int pageNo, int pageSize, final MessageView_Interface messageViewInterface){
        Map<String,String> map=new HashMap<>();
          map.put("token",token);
          // The int values are sent as decimal text without validation. For example, msgType 1,
          // pageNo 1 and pageSize 20 become "1", "1" and "20".
          map.put("msgType",msgType+"");
          map.put("pageNo",pageNo+"");
          map.put("pageSize",pageSize+"");
        messageModel.getMessageData(map, new MessageModel_Interface() {
            @Override
            public void messageSuccess(SystemBean systemBean) {
                messageViewInterface.messageSuccess(systemBean);
            }

            @Override
            public void messageFailture(Throwable e) {
                messageViewInterface.messageFailture(e);
            }
        });
    }
}
