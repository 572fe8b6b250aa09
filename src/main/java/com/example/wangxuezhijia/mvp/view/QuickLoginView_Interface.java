/*
 * Callbacks for quick login and for the phone code request; quickLoginFailture is the only error
 * method for both.
 */
package com.example.wangxuezhijia.mvp.view;

import com.example.wangxuezhijia.bean.MobileCodeBean;
import com.example.wangxuezhijia.bean.QuickLoginBean;

public interface QuickLoginView_Interface {
    void quickLoginSuccess(QuickLoginBean quickLoginBean);
    void quickLoginFailture(Throwable e);
    void phoneCodeSuccess(MobileCodeBean mobileCodeBean);
}
