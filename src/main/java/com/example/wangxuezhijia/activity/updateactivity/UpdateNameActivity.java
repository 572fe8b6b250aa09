/*
 * Lets the user change their nickname. The save button reads the name field, rejects lengths
 * outside 1 to 6 characters after trimming, and sends the name with the stored login token through
 * UpdateNamePresenter. On a success result the nickname is written to userInfo under nickname and
 * the screen closes; otherwise a failure message is shown.
 */
package com.example.wangxuezhijia.activity.updateactivity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.base.Base_MVP_Activity;
import com.example.wangxuezhijia.bean.UpdateNameBean;
import com.example.wangxuezhijia.mvp.presenter.UpdateNamePresenter;
import com.example.wangxuezhijia.mvp.view.UpdateNameView_Interface;
import com.example.wangxuezhijia.utils.SpStorage;
import com.example.wangxuezhijia.utils.ToastUtils;

public class UpdateNameActivity extends Base_MVP_Activity<UpdateNameView_Interface, UpdateNamePresenter> implements View.OnClickListener{
    private EditText oldNameEdit;
    private TextView updateName;
    private ImageView updateNameBack;

    @Override
    public UpdateNamePresenter initPresenter() {
        return new UpdateNamePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private String token;
    /**
     * Holds the watcher last attached by initUpdateName, so the next save can remove it before
     * attaching a new one.
     */
    private TextWatcher nameWatcher;
    @Override
    protected void initData() {
        // Read once from the userInfo group and sent with each rename request.
        token = SpStorage.getStringValue(this, "userInfo", "token");
    }

    @Override
    protected void initView() {
        oldNameEdit = (EditText) findViewById(R.id.oldname_edittext);
        updateName = (TextView) findViewById(R.id.updateName_save);
        updateNameBack = (ImageView) findViewById(R.id.updateName_back_image);

        updateName.setOnClickListener(this);
        updateNameBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.updateName_back_image:
                finish();
                break;
            case R.id.updateName_save:
                initUpdateName();
                break;
        }
    }

    /**
     * Length is counted in Java chars after trimming: "  Tom  " becomes "Tom" (3) and passes,
     * while "" and "abcdefg" (7) get the same message and no request.
     */
    private void initUpdateName() {
        final String oldName = oldNameEdit.getText().toString().trim();
        if (oldName.length() < 1 || oldName.length() > 6) {
            ToastUtils.showShort(UpdateNameActivity.this,"昵称长度为1-6个字符，请重新输入");
            return;
        }
        // Removing the previous watcher first keeps at most one attached across repeated saves.
        oldNameEdit.removeTextChangedListener(nameWatcher);
        oldNameEdit.addTextChangedListener(nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Once attached, every edit that leaves more than 6 characters shows the length
                // warning; the text itself is not cut.
                if (editable.length()> 6){
                    ToastUtils.showShort(UpdateNameActivity.this,"昵称长度为1-6个字符，请重新输入");
                    return;
                }

            }
        });

        //请求网络
        presenter.getUpdateName(token, oldName, new UpdateNameView_Interface() {
            @Override
            public void updatenameSuccess(UpdateNameBean bean) {
                String result = bean.getResult();
                if ("success".equals(result)){
                    //sp存储值
                    SpStorage.setStringValue(UpdateNameActivity.this,"userInfo","nickname",oldName);
                    UpdateNameActivity.this.finish();

                }else {
                    ToastUtils.showShort(UpdateNameActivity.this,"修改失败");
                }
            }

            @Override
            public void updatenameFailture(Throwable e) {
                // A failed request is only logged under the tag www; the user sees no message.
                Log.i("www",""+e);
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_update_name;
    }

}
