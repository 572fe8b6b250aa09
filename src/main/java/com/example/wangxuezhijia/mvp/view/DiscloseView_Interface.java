/*
 * Success and failure callbacks for the disclose request.
 */
package com.example.wangxuezhijia.mvp.view;

import com.example.wangxuezhijia.bean.DiscloseBean;

public interface DiscloseView_Interface {
    void discloseSuccess(DiscloseBean discloseBean);
    void discloseFailture(Throwable e);
}
