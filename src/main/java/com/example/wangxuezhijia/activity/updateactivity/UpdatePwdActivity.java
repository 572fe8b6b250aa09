/*
 * Changes the logged-in user's password. A save tap reads the three fields and checks three things
 * in turn: that all are filled (via the presenter), that the old password differs from the new
 * one, and that both new entries match. Only then does it send the token, old password and new
 * password through the presenter. On "success" it saves the new password under "pwd" in the
 * "userInfo" store, opens LoginActivity and closes this screen.
 */
package com.example.wangxuezhijia.activity.updateactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.loginactivity.LoginActivity;
import com.example.wangxuezhijia.base.Base_MVP_Activity;
import com.example.wangxuezhijia.bean.UpdatePwdBean;
import com.example.wangxuezhijia.mvp.presenter.UpdatePwdPresenter;
import com.example.wangxuezhijia.mvp.view.UpdatePwdView_Interface;
import com.example.wangxuezhijia.utils.SpStorage;
import com.example.wangxuezhijia.utils.ToastUtils;

public class UpdatePwdActivity extends Base_MVP_Activity<UpdatePwdView_Interface, UpdatePwdPresenter> implements View.OnClickListener {
    private EditText oldpwdEdit;
    private EditText newpwdEdit;
    private TextView updateSave;
    private ImageView updatePwdBack;
    private EditText newpwdAgainEdittext;

    @Override
    public UpdatePwdPresenter initPresenter() {
        return new UpdatePwdPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_update_pwd;
    }

    @Override
    protected void initView() {
        oldpwdEdit = findViewById(R.id.oldpwd_edittext);
        newpwdEdit = findViewById(R.id.newpwd_edittext);
        newpwdAgainEdittext = findViewById(R.id.newpwdagain_edittext);
        updateSave = findViewById(R.id.update_save);
        updatePwdBack = findViewById(R.id.updatepwd_back_image);
        updateSave.setOnClickListener(this);
        updatePwdBack.setOnClickListener(this);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_save:
                initUpdateSave();
                break;
            case R.id.updatepwd_back_image:
                this.finish();
            default:
                break;
        }
    }

    private void initUpdateSave() {
        // The token is read from the "userInfo" store on each save tap instead of being cached
        // when the screen opens.
        String token = SpStorage.getStringValue(UpdatePwdActivity.this, "userInfo", "token");

        String oldPwd = oldpwdEdit.getText().toString().trim();
        String newPwd = newpwdEdit.getText().toString().trim();
        String newpwdagain = newpwdAgainEdittext.getText().toString().trim();
        boolean allFilled = presenter.isNotEmptyPwdAndPwd(oldPwd, newPwd, newpwdagain);
        if (!allFilled) {
            ToastUtils.showShort(UpdatePwdActivity.this, "您输入的内容为空");
            return;
        } else if (oldPwd.equals(newPwd)) {
            ToastUtils.showShort(UpdatePwdActivity.this, "旧密码与新密码不能一致");
            return;

        } else if (newPwd.equals(newpwdagain)) {
            // newpwdagain is sent as the new password; at this point it equals newPwd.
            presenter.getUpdatePwd(token, oldPwd, newpwdagain, new UpdatePwdView_Interface() {
                @Override
                public void updatePwdSuccess(UpdatePwdBean bean) {
                    String result = bean.getResult();
                    String errMsg = bean.getErrMsg();
                    if ("success".equals(result)) {
                        ToastUtils.showShort(UpdatePwdActivity.this, "修改成功");
                        // The stored password is updated before LoginActivity is opened, so the
                        // saved credentials match the new password.
                        SpStorage.setStringValue(UpdatePwdActivity.this, "userInfo", "pwd", newpwdagain);

                        startActivity(new Intent(UpdatePwdActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        ToastUtils.showShort(UpdatePwdActivity.this, errMsg);
                    }
                }

                @Override
                public void updatePwdFailture(Throwable e) {

                }
            });
        } else {
            // Reached only when all fields are filled and the old and new passwords differ, but
            // the two new entries do not match.
            ToastUtils.showShort(UpdatePwdActivity.this, "输入的新密码不一致");

        }
    }
}
