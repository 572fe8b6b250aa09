/*
 * Fetches children data for a token. getChildren puts the token into a one-entry map, passes it to
 * the ChildrenModel built in the constructor, and forwards the model's success or failure straight
 * to the view given with the call.
 */
package com.example.wangxuezhijia.mvp.presenter;

import com.example.wangxuezhijia.base.BasePresenter;
import com.example.wangxuezhijia.bean.ChildrenBean;
import com.example.wangxuezhijia.mvp.model.ChildrenModel;
import com.example.wangxuezhijia.mvp.model.m_interfcae.ChildrenModel_Interface;
import com.example.wangxuezhijia.mvp.view.ChildrenView_Interface;

import java.util.HashMap;
import java.util.Map;

public class ChildrenPresenter extends BasePresenter<ChildrenView_Interface> {

    private final ChildrenModel childrenModel;

    public ChildrenPresenter(){
        childrenModel = new ChildrenModel();
    }

    public void getChildren(String token, ChildrenView_Interface childrenViewInterface){
        Map<String,String> map = new HashMap<>();
        map.put("token",token);
        // Only the view argument receives the result; the presenter keeps no copy of the returned
        // bean.
        childrenModel.getChildrenData(map, new ChildrenModel_Interface() {
            @Override
            public void childrenSuccess(ChildrenBean childrenBean) {
                childrenViewInterface.childrenSuccess(childrenBean);
            }

            @Override
            public void childrenFailture(Throwable throwable) {
                childrenViewInterface.childrenFailture(throwable);
            }
        });
    }
}
