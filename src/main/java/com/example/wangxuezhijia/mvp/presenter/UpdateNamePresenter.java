/*
 * Changes the user's nickname. getUpdateName puts the token and nickname in a fresh string map and
 * passes it to the UpdateNameModel built in the constructor. It relays the model's success bean or
 * error to updatenameSuccess or updatenameFailture on the view given to the call.
 */
package com.example.wangxuezhijia.mvp.presenter;

import com.example.wangxuezhijia.base.BasePresenter;
import com.example.wangxuezhijia.bean.UpdateNameBean;
import com.example.wangxuezhijia.mvp.model.UpdateNameModel;
import com.example.wangxuezhijia.mvp.model.m_interfcae.UpdateNameModel_Interface;
import com.example.wangxuezhijia.mvp.view.UpdateNameView_Interface;

import java.util.HashMap;
import java.util.Map;

public class UpdateNamePresenter extends BasePresenter<UpdateNameView_Interface> {

    private final UpdateNameModel updateNameModel;

    public UpdateNamePresenter() {
        updateNameModel = new UpdateNameModel();
    }

    /**
     * 修改用户名
     * @param token
     * @param nickname
     * @param updateNameViewInterface
     */
    public void getUpdateName(String token, String nickname, final UpdateNameView_Interface updateNameViewInterface) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        // The nickname is sent as given; this presenter checks neither its emptiness nor its
        // length before the request.
        map.put("nickname", nickname);

        updateNameModel.getUpdateNameData(map, new UpdateNameModel_Interface() {
            @Override
            public void updatenameSuccess(UpdateNameBean bean) {
               updateNameViewInterface.updatenameSuccess(bean);
            }

            @Override
            public void updatenameFailture(Throwable e) {
                updateNameViewInterface.updatenameFailture(e);
            }
        });
    }
}
