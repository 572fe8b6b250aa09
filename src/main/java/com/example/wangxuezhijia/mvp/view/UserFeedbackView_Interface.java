/*
 * Callback pair for submitting user feedback: a UserFeedbackBean on success, or the Throwable on
 * failure.
 */
package com.example.wangxuezhijia.mvp.view;

import com.example.wangxuezhijia.bean.UserFeedbackBean;

public interface UserFeedbackView_Interface {
    void userfeedbackSuccess(UserFeedbackBean userFeedbackBean);
    void userfeedbackFailture(Throwable e);
}
