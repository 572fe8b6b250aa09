/*
 * Reports the result of adding a child record, or the Throwable if it failed.
 */
package com.example.wangxuezhijia.mvp.view;

import com.example.wangxuezhijia.bean.InsertChildrenBean;

public interface InsertChildrenView_Interface {
    void insertChildrenSuccess(InsertChildrenBean insertChildrenBean);
    void insertChildrenFailture(Throwable e);
}
