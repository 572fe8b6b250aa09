/*
 * Serves the account screen's two requests, each posting a map and passing a Gson-parsed bean to a
 * listener. One request queries integral totals and the other uploads or changes the head picture.
 * They share the model's Gson instance but no other state, so they can be issued in either order.
 */
package com.example.wangxuezhijia.mvp.model;

import com.example.wangxuezhijia.base.BaseObserver;
import com.example.wangxuezhijia.bean.HeadPicBean;
import com.example.wangxuezhijia.bean.QueryIntegralBean;
import com.example.wangxuezhijia.mvp.model.m_interfcae.HeadPicModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.QueryIntegralModel_Interface;
import com.example.wangxuezhijia.utils.ApiClient;
import com.example.wangxuezhijia.utils.ConstantUrl;
import com.example.wangxuezhijia.utils.Gson_Utils;
import com.google.gson.Gson;

import java.util.Map;

public class MyModel {

    private final Gson gson = Gson_Utils.getGson();

    /**
     * Identical to IntegralModel.getQueryIntegralData: the same endpoint, the same bean type and
     * the same listener interface.
     */
    public void getMyQueryIntegralData(Map<String, String> map, final QueryIntegralModel_Interface queryIntegralModelInterface){
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.QUERYINTEGRAL,map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String responseBody) {
                // Parsing happens before the null check on the listener, so malformed JSON throws
                // even when no listener was given.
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

    /**
     * Posts the map to ConstantUrl.HEADPIC and reports a HeadPicBean through headpicSuccess; any
     * error goes to headpicFailture.
     */
    public void getMHeadPicData(Map<String, String> map, final HeadPicModel_Interface headPicModelInterface){
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.HEADPIC,map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String responseBody) {
                HeadPicBean headPicBean = gson.fromJson(responseBody, HeadPicBean.class);
                if (headPicModelInterface != null){
                    headPicModelInterface.headpicSuccess(headPicBean);
                }
            }

            @Override
            public void onErrorData(Throwable throwable) {
                headPicModelInterface.headpicFailture(throwable);
            }
        });
    }

}
