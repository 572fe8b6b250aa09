/*
 * Fetches the user's points. getIntegral requests one page of the points record, and
 * getQueryIntegral queries the current points. Both go through a single IntegralModel. Each method
 * builds a string map from its arguments, passes it with an anonymous callback to the model, and
 * forwards the result to the view given in that call. The two methods share no state beyond the
 * model and can be called in any order.
 */
package com.example.wangxuezhijia.mvp.presenter;

import com.example.wangxuezhijia.base.BasePresenter;
import com.example.wangxuezhijia.bean.IntegralRecordBean;
import com.example.wangxuezhijia.bean.QueryIntegralBean;
import com.example.wangxuezhijia.mvp.model.IntegralModel;
import com.example.wangxuezhijia.mvp.model.m_interfcae.IntegralModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.QueryIntegralModel_Interface;
import com.example.wangxuezhijia.mvp.view.IntegralView_Interface;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述:我的积分(Presenter)
 */
public class IntrgralPresenter extends BasePresenter<IntegralView_Interface> {
    private final IntegralModel integralModel;
    public IntrgralPresenter(){
        integralModel=new IntegralModel();
    }
    /**
     * pageNo and pageSize are sent as decimal text with no range check. For example, page 2 with
     * 10 per page becomes "2" and "10".
     */
    public void getIntegral(String token, int pageNo, int pageSize, final IntegralView_Interface integralViewInterface){
        Map<String,String> map=new HashMap<>();
        map.put("token",token);
        map.put("pageNo",pageNo+"");
        map.put("pageSize",pageSize+"");
        integralModel.getIntegralData(map, new IntegralModel_Interface() {
            @Override
            public void integralSuccess(IntegralRecordBean integralRecordBean) {
                integralViewInterface.integralSuccess(integralRecordBean);
            }

            @Override
            public void integralFailture(Throwable e) {
                integralViewInterface.integralFailture(e);
            }
        });
    }
    public void getQueryIntegral(String token, final IntegralView_Interface integralViewInterface){
        Map<String,String> map=new HashMap<>();
        // Only the token is sent for the points query; there are no paging values.
        map.put("token",token);
        integralModel.getQueryIntegralData(map, new QueryIntegralModel_Interface() {
            @Override
            public void queryIntegralSuccess(QueryIntegralBean queryIntegralBean) {
                integralViewInterface.queryIntegralSuccess(queryIntegralBean);
            }

            @Override
            public void queryIntegralFailture(Throwable e) {
                // A failure of the points query is reported through integralFailture, the same
                // view callback getIntegral uses, so the two failures arrive at one view method.
                integralViewInterface.integralFailture(e);
            }
        });
    }
}
