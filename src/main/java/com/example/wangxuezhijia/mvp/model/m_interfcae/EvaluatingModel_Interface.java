/*
 * evaluatingSuccess receives the parsed EvaluatingBean, and evaluatingFailture receives the
 * Throwable from a failed request.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.EvaluatingBean;

public interface EvaluatingModel_Interface {

    void evaluatingSuccess(EvaluatingBean evaluatingBean);

    void evaluatingFailture(Throwable e);

}
