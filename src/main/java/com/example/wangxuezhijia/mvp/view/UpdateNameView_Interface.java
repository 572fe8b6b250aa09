/*
 * Callback pair for a nickname update: an UpdateNameBean on success, or the Throwable on failure.
 */
package com.example.wangxuezhijia.mvp.view;

import com.example.wangxuezhijia.bean.UpdateNameBean;

public interface UpdateNameView_Interface {
    void updatenameSuccess(UpdateNameBean updateNameBean);
    void updatenameFailture(Throwable e);
}
