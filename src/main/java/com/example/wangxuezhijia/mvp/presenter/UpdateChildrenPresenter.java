/*
 * Sends an edit of a child's profile. getUpdateChildren copies the token, name, sex, birthday,
 * address, school and record id into a fresh string map and hands it to the UpdateChildrenModel
 * made in the constructor. It then forwards the model's success bean or error to the view passed
 * in.
 */
package com.example.wangxuezhijia.mvp.presenter;

import com.example.wangxuezhijia.base.BasePresenter;
import com.example.wangxuezhijia.bean.UpdateChildrenBean;
import com.example.wangxuezhijia.mvp.model.UpdateChildrenModel;
import com.example.wangxuezhijia.mvp.model.m_interfcae.UpdateChildrenMdel_Interface;
import com.example.wangxuezhijia.mvp.view.UpdateChildrenView_Interface;

import java.util.HashMap;
import java.util.Map;

public class UpdateChildrenPresenter extends BasePresenter<UpdateChildrenView_Interface> {

    private final UpdateChildrenModel updateChildrenModel;

    public UpdateChildrenPresenter() {
        updateChildrenModel = new UpdateChildrenModel();
    }

    public void getUpdateChildren(String token, String name, int sex, String birthday, String address, String school, int id, final UpdateChildrenView_Interface updateChildrenViewInterface) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("name", name);
        // sex and id are ints sent as decimal strings; for example 1 becomes "1". The string
        // fields are put in as given, with no check.
        map.put("sex", sex+"");
        map.put("birthday", birthday);
        map.put("address", address);
        map.put("school", school);
        map.put("id", id+"");
        updateChildrenModel.getUpdateChildrenData(map, new UpdateChildrenMdel_Interface() {
            @Override
            public void updateChildrenSuccess(UpdateChildrenBean bean) {
                updateChildrenViewInterface.updateChildrenSuccess(bean);
            }

            @Override
            public void updateChildrenFailture(Throwable e) {
                updateChildrenViewInterface.updateChildrenFailture(e);
            }
        });
    }
}
