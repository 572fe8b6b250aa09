/*
 * Callbacks for the sign request, sign details and signRenwu, which takes an IntegralBean;
 * signFailture is the only error method.
 */
package com.example.wangxuezhijia.mvp.view;

import com.example.wangxuezhijia.bean.IntegralBean;
import com.example.wangxuezhijia.bean.SignBean;
import com.example.wangxuezhijia.bean.SignDetailsBean;

public interface SignView_Interface {
    void signSuccess(SignBean signBean);
    void signFailture(Throwable e);
    void signDetailsSuccess(SignDetailsBean signDetailsBean);
    void signRenwu(IntegralBean integralBean);
}
