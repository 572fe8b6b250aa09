/*
 * Reports the result of updating a child record, or the Throwable if it failed.
 */
package com.example.wangxuezhijia.mvp.view;

import com.example.wangxuezhijia.bean.UpdateChildrenBean;

public interface UpdateChildrenView_Interface {
    void updateChildrenSuccess(UpdateChildrenBean updateChildrenBean);
    void updateChildrenFailture(Throwable e);
}
