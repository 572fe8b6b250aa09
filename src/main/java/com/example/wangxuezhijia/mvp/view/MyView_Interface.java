/*
 * Head picture and integral query results arrive separately; queryIntegralFailture is the only
 * error callback declared.
 */
package com.example.wangxuezhijia.mvp.view;

import com.example.wangxuezhijia.bean.HeadPicBean;
import com.example.wangxuezhijia.bean.QueryIntegralBean;

public interface MyView_Interface {
    void headpicSuccess(HeadPicBean headPicBean);
    void queryIntegralSuccess(QueryIntegralBean queryIntegralBean);
    void queryIntegralFailture(Throwable e);
}
