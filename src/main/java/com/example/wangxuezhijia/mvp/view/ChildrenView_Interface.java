/*
 * Callbacks for the children request: a ChildrenBean on success, a Throwable on failure.
 */
package com.example.wangxuezhijia.mvp.view;

import com.example.wangxuezhijia.bean.ChildrenBean;

public interface ChildrenView_Interface {
    void childrenSuccess(ChildrenBean childrenBean);
    void childrenFailture(Throwable e);
}
