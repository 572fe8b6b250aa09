/*
 * Delivers the SystemBean message result or a failure Throwable.
 */
package com.example.wangxuezhijia.mvp.view;

import com.example.wangxuezhijia.bean.SystemBean;

public interface MessageView_Interface {
    void messageSuccess(SystemBean systemBean);
    void messageFailture(Throwable e);
}
