/*
 * The result arrives as a CollectBean, the type the collect callbacks use; failures as a
 * Throwable.
 */
package com.example.wangxuezhijia.mvp.view;

import com.example.wangxuezhijia.bean.CollectBean;

public interface QuitLoginView_Interface {
    void quitloginSuccess(CollectBean collectBean);
    void quitloginFailture(Throwable e);
}
