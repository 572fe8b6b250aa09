/*
 * Sends parameter maps to two integral endpoints and parses each response body into a typed bean
 * with Gson. Both methods follow the same path. ApiClient posts the map to an endpoint constant,
 * and a BaseObserver subclass receives the raw body string. The parsed bean or the error then goes
 * to the caller's listener. The caller gets results only through that listener, never as a return
 * value, and one Gson instance is shared by every callback in this model.
 */
package com.example.wangxuezhijia.mvp.model;

import com.example.wangxuezhijia.base.BaseObserver;
import com.example.wangxuezhijia.bean.IntegralRecordBean;
import com.example.wangxuezhijia.bean.QueryIntegralBean;
import com.example.wangxuezhijia.mvp.model.m_interfcae.IntegralModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.QueryIntegralModel_Interface;
import com.example.wangxuezhijia.utils.ApiClient;
import com.example.wangxuezhijia.utils.ConstantUrl;
import com.example.wangxuezhijia.utils.Gson_Utils;
import com.google.gson.Gson;

import java.util.Map;

public class IntegralModel {

    /**
     * Fetched once per model instance from Gson_Utils, so both request methods parse with the same
     * configuration.
     */
    private final Gson gson = Gson_Utils.getGson();

    /**
     * Posts the map as is to ConstantUrl.INTEGRAL; the record data arrives later through
     * integralSuccess.
     */
    public void getIntegralData(Map<String, String> map, final IntegralModel_Interface integralModelInterface){
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.INTEGRAL,map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String responseBody) {
                // If the body is not valid JSON for IntegralRecordBean, fromJson throws here,
                // before the listener is reached.
                IntegralRecordBean integralRecordBean = gson.fromJson(responseBody, IntegralRecordBean.class);
                if(integralModelInterface != null){
                    integralModelInterface.integralSuccess(integralRecordBean);
                }

            }

            @Override
            public void onErrorData(Throwable throwable) {
                integralModelInterface.integralFailture(throwable);
            }
        });
    }

    /**
     * Same flow as getIntegralData, but against ConstantUrl.QUERYINTEGRAL and parsed into
     * QueryIntegralBean. MyModel.getMyQueryIntegralData issues the same request.
     */
    public void getQueryIntegralData(Map<String, String> map, final QueryIntegralModel_Interface queryIntegralModelInterface){
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.QUERYINTEGRAL,map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String responseBody) {
                QueryIntegralBean queryIntegralBean = gson.fromJson(responseBody, QueryIntegralBean.class);
                if (queryIntegralModelInterface != null){
                    queryIntegralModelInterface.queryIntegralSuccess(queryIntegralBean);
                }
            }

            @Override
            public void onErrorData(Throwable throwable) {
                queryIntegralModelInterface.queryIntegralFailture(throwable);
            }
        });
    }

}
