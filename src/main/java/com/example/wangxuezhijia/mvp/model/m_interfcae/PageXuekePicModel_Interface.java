/*
 * Callback pair whose success method, pageXuekePicSuccess, takes a KeChengBean, while
 * pageXuekePicFailture takes the Throwable.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.KeChengBean;

public interface PageXuekePicModel_Interface {

    void pageXuekePicSuccess(KeChengBean keChengBean);

    void pageXuekePicFailture(Throwable e);

}
