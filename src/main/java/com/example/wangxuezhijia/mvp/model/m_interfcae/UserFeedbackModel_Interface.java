/*
 * Callback pair for user feedback: success delivers a UserFeedbackBean, failure the Throwable
 * raised.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.UserFeedbackBean;

public interface UserFeedbackModel_Interface {
    void userfeedbackSuccess(UserFeedbackBean userFeedbackBean);

    void userfeedbackFailture(Throwable throwable);
}
