/*
 * Callbacks for the integral record and the integral query, sharing integralFailture as their only
 * error method.
 */
package com.example.wangxuezhijia.mvp.view;

import com.example.wangxuezhijia.bean.IntegralRecordBean;
import com.example.wangxuezhijia.bean.QueryIntegralBean;

public interface IntegralView_Interface {
    void integralSuccess(IntegralRecordBean integralRecordBean);
    void integralFailture(Throwable e);
    void queryIntegralSuccess(QueryIntegralBean queryIntegralBean);
}
