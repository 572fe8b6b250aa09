/*
 * Callback pair for updating children data: success delivers an UpdateChildrenBean, failure the
 * Throwable raised.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.UpdateChildrenBean;

public interface UpdateChildrenMdel_Interface {
    void updateChildrenSuccess(UpdateChildrenBean updateChildrenBean);

    void updateChildrenFailture(Throwable throwable);
}
