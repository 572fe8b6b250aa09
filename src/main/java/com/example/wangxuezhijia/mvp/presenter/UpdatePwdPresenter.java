package com.example.wangxuezhijia.mvp.presenter;

import android.text.TextUtils;

import com.example.wangxuezhijia.base.BasePresenter;
import com.example.wangxuezhijia.bean.UpdatePwdBean;
import com.example.wangxuezhijia.mvp.model.UpdatePwdModel;
import com.example.wangxuezhijia.mvp.model.m_interfcae.UpdatePwdModel_Interface;
import com.example.wangxuezhijia.mvp.view.UpdatePwdView_Interface;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the user's old and new password to the server.
 */
public class UpdatePwdPresenter extends BasePresenter<UpdatePwdView_Interface> {

    private final UpdatePwdModel updatePwdModel;

    public UpdatePwdPresenter() {
        updatePwdModel = new UpdatePwdModel();
    }

    /**
     * 修改密码
     *
     * @param token
     * @param oldPwd
     * @param newPwd
     * @param updatePwdViewInterface
     */
    public void getUpdatePwd(String token, String oldPwd, String newPwd, final UpdatePwdView_Interface updatePwdViewInterface) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("oldPwd", oldPwd);
        // Only oldPwd and newPwd are sent, so any confirmation entry must be checked before this
        // call.
        map.put("newPwd", newPwd);

        updatePwdModel.getUpdatePwdData(map, new UpdatePwdModel_Interface() {
            @Override
            public void updatePwdSuccess(UpdatePwdBean bean) {
                updatePwdViewInterface.updatePwdSuccess(bean);
            }

            @Override
            public void updatePwdFailture(Throwable e) {
                updatePwdViewInterface.updatePwdFailture(e);
            }
        });
    }

    /**
     * Returns true only when all three inputs are non-null and non-empty. TextUtils.isEmpty treats
     * null as empty, so null returns false rather than throwing, unlike the isNotEmpty checks in the
     * other presenters.
     */
    public boolean isNotEmptyPwdAndPwd(String pwd, String oldPwd, String newPwd) {
        return !TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(oldPwd) && !TextUtils.isEmpty(newPwd);
    }
}
