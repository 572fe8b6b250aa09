/*
 * Callback pair for a password update: an UpdatePwdBean on success, or the Throwable on failure.
 */
package com.example.wangxuezhijia.mvp.view;

import com.example.wangxuezhijia.bean.UpdatePwdBean;

public interface UpdatePwdView_Interface {
    void updatePwdSuccess(UpdatePwdBean updatePwdBean);
    void updatePwdFailture(Throwable e);
}
