/*
 * Success and failure callbacks for the hot subject request.
 */
package com.example.wangxuezhijia.mvp.view;

import com.example.wangxuezhijia.bean.HotSubjectBean;

public interface HotsubjectView_Interface {
    void hotsubjectSuccess(HotSubjectBean hotSubjectBean);
    void hotsubjectFailture(Throwable e);
}
