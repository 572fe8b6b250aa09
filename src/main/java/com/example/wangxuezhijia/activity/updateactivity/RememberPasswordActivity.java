/*
 * Resets a forgotten password by phone: the user enters a registered number, requests an SMS code,
 * types the code and the new password twice, then submits. The code button first checks through
 * RememberPwdPresenter whether the number is registered. Only a registered number starts a
 * 60-second countdown on the button and sends the code request. Submitting requires that no field
 * is empty and that both password entries match, then sends all four values. On success the new
 * password is stored under userInfo and LoginActivity opens; the countdown is cancelled if the
 * code request fails or the activity is destroyed.
 */
package com.example.wangxuezhijia.activity.updateactivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.loginactivity.LoginActivity;
import com.example.wangxuezhijia.base.Base_MVP_Activity;
import com.example.wangxuezhijia.bean.MobileCodeBean;
import com.example.wangxuezhijia.bean.RememberPwdBean;
import com.example.wangxuezhijia.bean.VerifyPhoneBean;
import com.example.wangxuezhijia.mvp.presenter.RememberPwdPresenter;
import com.example.wangxuezhijia.mvp.view.RememberView_Interface;
import com.example.wangxuezhijia.utils.CookedUtils;
import com.example.wangxuezhijia.utils.SpStorage;
import com.example.wangxuezhijia.utils.ToastUtils;

/**
 * Presenter replies come back through anonymous RememberView_Interface instances, one per request,
 * with bodies only for the callbacks that request uses.
 */
public class RememberPasswordActivity extends Base_MVP_Activity<RememberView_Interface,RememberPwdPresenter> implements View.OnClickListener{
    private EditText rememberPhoneEditText;
    private EditText rememberPhoneCodeEditText;
    private TextView rememberNewCodeText;
    private EditText rememberRegisterPwdEditText;
    private EditText rememberRegisterPwd2EditText;
    private TextView rememberAccomplishText;
    private ImageView rememBack;

    @Override
    public RememberPwdPresenter initPresenter() {
        return new RememberPwdPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        rememberPhoneEditText = (EditText) findViewById(R.id.rememberPhone_editText);
        rememberPhoneCodeEditText = (EditText) findViewById(R.id.rememberPhoneCode_editText);
        rememberNewCodeText = (TextView) findViewById(R.id.rememberNewCode_Text);
        rememberRegisterPwdEditText = (EditText) findViewById(R.id.rememberRegisterPwd_EditText);
        rememberRegisterPwd2EditText = (EditText) findViewById(R.id.rememberRegisterPwd2_EditText);
        rememberAccomplishText = (TextView) findViewById(R.id.rememberAccomplish_Text);
        rememBack = (ImageView) findViewById(R.id.remPwd_back_image);

        rememberAccomplishText.setOnClickListener(this);
        rememberNewCodeText.setOnClickListener(this);
        rememBack.setOnClickListener(this);
    }

    private boolean isFinnishTime = true;
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rememberNewCode_Text:
                // The inner callbacks capture this trimmed string, so the registration check and
                // the code request both use the same number.
                String mobile = rememberPhoneEditText.getText().toString().trim();
                if (CookedUtils.isMobileNO(mobile)){
                    //验证手机号
                    presenter.getVerfityPhone(mobile, new RememberView_Interface() {
                        @Override
                        public void verfityPhoneSuccess(VerifyPhoneBean bean) {
                            String result = bean.getResult();
                            int data = bean.getData();
                            if ("success".equals(result)){
                                // data 0 means no account uses the number, so no code is sent; any
                                // other value, not only 1, is treated as registered.
                                if (data == 0){

                                    //未注册
                                    ToastUtils.showShort(RememberPasswordActivity.this,"手机号未注册");
                                }else {

                                    //已注册，显示倒计时
                                    rememberPhoneEditText.setCursorVisible(false);

                                    // The timer starts before the code request returns, so the
                                    // button stays locked for up to 60 seconds even while that
                                    // request is pending; it ticks every 1000 ms.
                                    myCountDownTimer = new MyCountDownTimer(60000, 1000);
                                    myCountDownTimer.start();

                                    rememberNewCodeText.setEnabled(false);

                                    isFinnishTime = true;


                                    //验证码
                                    presenter.getRemPwdCode(mobile, new RememberView_Interface() {
                                        @Override
                                        public void phoneCodeSuccess(MobileCodeBean bean) {
                                            // Only a success result shows a confirmation; other
                                            // results leave the countdown running.
                                            if ("success".equals(bean.getResult())) {
                                                ToastUtils.showShort(RememberPasswordActivity.this, "已成功发送验证码");
                                            }
                                        }

                                        @Override
                                        public void rememberPwdSuccess(RememberPwdBean bean) {

                                        }

                                        @Override
                                        public void rememberPwdFailture(Throwable e) {
                                            ToastUtils.showShort(RememberPasswordActivity.this, "验证码发送失败");
                                            // cancel() does not invoke onFinish, so onFinish is
                                            // called directly to re-enable the button with the
                                            // retry label at once.
                                            if (myCountDownTimer != null) {
                                                myCountDownTimer.cancel();
                                                myCountDownTimer.onFinish();
                                            }

                                        }

                                        @Override
                                        public void verfityPhoneSuccess(VerifyPhoneBean bean) {

                                        }
                                    });
                                }

                            }
                        }

                        @Override
                        public void rememberPwdSuccess(RememberPwdBean bean) {

                        }

                        @Override
                        public void rememberPwdFailture(Throwable e) {

                        }

                        @Override
                        public void phoneCodeSuccess(MobileCodeBean bean) {

                        }
                    });
                }else {
                    // Invalid format, so neither the registration check nor the code request is
                    // made.
                    ToastUtils.showShort(RememberPasswordActivity.this,"手机号格式不正确");
                }
                break;
            case R.id.rememberAccomplish_Text:
                String phone = rememberPhoneEditText.getText().toString().trim();
                String phoneCode = rememberPhoneCodeEditText.getText().toString().trim();
                String remRegisterPwd = rememberRegisterPwdEditText.getText().toString().trim();
                String confirmPwd = rememberRegisterPwd2EditText.getText().toString().trim();
                // The presenter decides whether all four values are filled; false stops here
                // before the password comparison and before any request.
                boolean remberPwd = presenter.isRememberPwd(phone,phoneCode,remRegisterPwd,confirmPwd);
                if (!remberPwd){
                    ToastUtils.showShort(this,"输入内容不能为空");
                    return;
                }
                // Compared after trimming and case-sensitively, so "abc " and "abc" match but
                // "Abc" and "abc" do not.
                if (remRegisterPwd.equals(confirmPwd)){
                    //提交数据
                    presenter.getRememberPwd(phone, phoneCode, remRegisterPwd, confirmPwd, new RememberView_Interface() {
                        @Override
                        public void rememberPwdSuccess(RememberPwdBean bean) {
                            String result = bean.getResult();
                            String errMsg = bean.getErrMsg();
                            if ("success".equals(result)){
                                ToastUtils.showShort(RememberPasswordActivity.this,"成功");

                                //sp存储新密码
                                SpStorage.setStringValue(RememberPasswordActivity.this,"userInfo","pwd",remRegisterPwd);

                                // Finishing after opening LoginActivity takes this screen off the
                                // back stack.
                                startActivity(new Intent(RememberPasswordActivity.this, LoginActivity.class));
                                RememberPasswordActivity.this.finish();
                            }else {
                                // A non-success reply shows the server's errMsg as the whole
                                // message.
                                ToastUtils.showShort(RememberPasswordActivity.this,errMsg);
                            }

                        }

                        @Override
                        public void rememberPwdFailture(Throwable e) {

                        }

                        @Override
                        public void phoneCodeSuccess(MobileCodeBean bean) {

                        }

                        @Override
                        public void verfityPhoneSuccess(VerifyPhoneBean bean) {

                        }
                    });

                }else {
                    ToastUtils.showShort(this,"两次密码输入不一致");
                }
                break;
            case R.id.remPwd_back_image:
                finish();
                break;


        }
    }

    //使用倒计时时，要注意在界面销毁是cancel(),防止内存泄漏
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they cannot touch views after destroy, then drops the reference.
        if (null != myCountDownTimer){
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_remember_password;
    }

    /**
     * Non-static inner class, so its callbacks can reach rememberNewCodeText and isFinishing()
     * directly.
     */
    class MyCountDownTimer extends CountDownTimer {
        MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (rememberNewCodeText != null) {
                // No view updates once the activity is finishing.
                if (!isFinishing()) {
                    rememberNewCodeText.setEnabled(false);
                    // Whole seconds by integer division: 42700 ms left shows 42s.
                    rememberNewCodeText.setText(millisUntilFinished / 1000 + "s");
                }

            }
        }

        @Override
        public void onFinish() {
            if (rememberNewCodeText != null) {
                if (!isFinishing()) {
                    // Resets the button to the retry label, black text and enabled; runs when the
                    // 60 seconds end or when called after a failed code request.
                    isFinnishTime = true;
                    rememberNewCodeText.setText("重新获取");
                    rememberNewCodeText.setTextColor(Color.parseColor("#000000"));

                    rememberNewCodeText.setEnabled(true);
                }

            }
        }
    }
    private MyCountDownTimer myCountDownTimer;



}
