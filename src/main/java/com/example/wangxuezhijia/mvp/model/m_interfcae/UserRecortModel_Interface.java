/*
 * Callback pair whose success carries a CollectBean and whose failure, named userFailture, carries
 * the Throwable.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.CollectBean;

public interface UserRecortModel_Interface {
    void userRecortSuccess(CollectBean recortBean);

    void userFailture(Throwable throwable);
}
