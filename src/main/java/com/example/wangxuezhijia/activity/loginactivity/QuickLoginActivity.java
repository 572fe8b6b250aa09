/*
 * Completes an SMS-code login for the phone passed in the "mobileQuick" extra. initData starts the
 * 60-second resend countdown, and the login button validates the code and calls
 * QuickLoginPresenter. On success the token and profile fields are written to the "userInfo"
 * store, then the home screen replaces the whole task. The resend text restarts the countdown and
 * requests a new code, and onDestroy cancels the running timer.
 */
package com.example.wangxuezhijia.activity.loginactivity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.pageactivity.HomePagerActivity;
import com.example.wangxuezhijia.base.Base_MVP_Activity;
import com.example.wangxuezhijia.bean.MobileCodeBean;
import com.example.wangxuezhijia.bean.QuickLoginBean;
import com.example.wangxuezhijia.mvp.presenter.QuickLoginPresenter;
import com.example.wangxuezhijia.mvp.view.QuickLoginView_Interface;
import com.example.wangxuezhijia.utils.SpStorage;
import com.example.wangxuezhijia.utils.ToastUtils;

/**
 * 验证码登录第二步: the code sent to the "mobileQuick" phone logs the user in; the login is stored
 * as the password login stores it.
 */
public class QuickLoginActivity extends Base_MVP_Activity<QuickLoginView_Interface, QuickLoginPresenter> implements View.OnClickListener, QuickLoginView_Interface {
    private TextView quickPhoneText, quickNewCodeText, quickLoginText;
    private EditText quickCodeEditText;
    private ImageView quickBack;
    private String phone;
    /**
     * Sent with the login request and stored under "apiToken" afterwards.
     */
    private String yd_type = "YD_API";
    /**
     * Holds the latest timer so onDestroy can cancel it and no tick touches the views after the
     * screen is gone.
     */
    private CountDownTimer countDownTimer;

    @Override
    public QuickLoginPresenter initPresenter() {
        return new QuickLoginPresenter();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_quick_login;
    }

    @Override
    protected void initView() {
        quickPhoneText = findViewById(R.id.quickPhone_Text);
        quickCodeEditText = findViewById(R.id.quickCode_EditText);
        quickNewCodeText = findViewById(R.id.quickNewCode_Text);
        quickLoginText = findViewById(R.id.quickLogin_Button);
        quickBack = findViewById(R.id.quickLogin_back);
        quickNewCodeText.setOnClickListener(this);
        quickLoginText.setOnClickListener(this);
        quickBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        phone = getIntent().getStringExtra("mobileQuick");
        quickPhoneText.setText(phone);
        startCountDown();
    }

    /**
     * The resend text waits 60 seconds after each code.
     */
    private void startCountDown() {
        // The text is disabled while counting, so a new code cannot be requested before onFinish,
        // and only one countdown runs from the resend path at a time.
        quickNewCodeText.setEnabled(false);
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left with integer division; for example, 59500 ms shows 59s.
                // Ticks come every 1000 ms.
                quickNewCodeText.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                quickNewCodeText.setText("重新获取");
                quickNewCodeText.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.quickLogin_Button:
                String code = quickCodeEditText.getText().toString().trim();
                // A code rejected by isPhoneQuick stops here with the empty-code toast, and no
                // request is sent.
                if (!presenter.isPhoneQuick(code)) {
                    ToastUtils.showShort(this, "验证码不能为空");
                    return;
                }
                presenter.getquickLogin(phone, code, yd_type, this);
                break;
            case R.id.quickNewCode_Text:
                // The countdown restarts before the request, so the text is disabled at once even
                // if the reply is slow.
                startCountDown();
                presenter.getQuickMobileCode(phone, this);
                break;
            case R.id.quickLogin_back:
                finish();
                break;
        }
    }

    @Override
    public void quickLoginSuccess(QuickLoginBean quickLoginBean) {
        if ("success".equals(quickLoginBean.getResult())) {
            // These are the same "userInfo" keys other screens read; for example, the token is
            // sent with their later requests.
            SpStorage.setStringValue(this, "userInfo", "token", quickLoginBean.getToken());
            SpStorage.setStringValue(this, "userInfo", "loginName", quickLoginBean.getLoginName());
            SpStorage.setStringValue(this, "userInfo", "apiToken", yd_type);
            SpStorage.setStringValue(this, "userInfo", "head", quickLoginBean.getHead());
            SpStorage.setStringValue(this, "userInfo", "nickname", quickLoginBean.getNickname());
            SpStorage.setBooleanValue(this, "userInfo", "isLoginStatus", true);
            ToastUtils.showShort(this, "登录成功");
            // The login screen below is closed too.
            startActivity(new Intent(this, HomePagerActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        } else {
            // Shows the server's errMsg with 登录失败 appended.
            ToastUtils.showShort(this, quickLoginBean.getErrMsg() + "登录失败");
        }
    }

    @Override
    public void quickLoginFailture(Throwable e) {
    }

    @Override
    public void phoneCodeSuccess(MobileCodeBean mobileCodeBean) {
        // A failed send shows no message.
        if ("success".equals(mobileCodeBean.getResult())) {
            ToastUtils.showShort(this, "已成功发送验证码");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }
}
