/*
 * Sends a user's feedback text with their token to UserFeedbackModel and relays the model's
 * success or failure callback unchanged to the view passed into each call, while isFeedBack is a
 * purely local check on the text.
 */
package com.example.wangxuezhijia.mvp.presenter;

import com.example.wangxuezhijia.base.BasePresenter;
import com.example.wangxuezhijia.bean.UserFeedbackBean;
import com.example.wangxuezhijia.mvp.model.UserFeedbackModel;
import com.example.wangxuezhijia.mvp.model.m_interfcae.UserFeedbackModel_Interface;
import com.example.wangxuezhijia.mvp.view.UserFeedbackView_Interface;

import java.util.HashMap;
import java.util.Map;

public class UserFeedbackPresenter extends BasePresenter<UserFeedbackView_Interface> {

    /**
     * Created once in the constructor and reused by each getUserFeedback call.
     */
    private final UserFeedbackModel userFeedbackModel;

    public UserFeedbackPresenter() {
        userFeedbackModel = new UserFeedbackModel();
    }

    public void getUserFeedback(String token,String content, UserFeedbackView_Interface userFeedbackViewInterface){
        // Parameters go under the keys "token" and "content" exactly as given; nothing is trimmed
        // or checked here.
        Map<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("content",content);
        userFeedbackModel.getUserFeedBackData(map, new UserFeedbackModel_Interface() {
            @Override
            public void userfeedbackSuccess(UserFeedbackBean userFeedbackBean) {
                userFeedbackViewInterface.userfeedbackSuccess(userFeedbackBean);
            }

            @Override
            public void userfeedbackFailture(Throwable e) {
                userFeedbackViewInterface.userfeedbackFailture(e);
            }
        });
    }

    /**
     * Returns true for any non-empty string, even one of only spaces such as " "; content must not
     * be null, because isEmpty is called on it directly.
     */
    public boolean isFeedBack(String content) {
        if (content.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }
}
