/*
 * Finishes sign-up for a phone number passed in the "phone" Intent extra. It shows the number and
 * starts a 60-second countdown that keeps the resend button disabled. On the finish tap it checks
 * the code and the two passwords, asks RegisterPresenter again whether the number is registered,
 * and if not calls the register request. A successful register stores the returned token and
 * profile in the "userInfo" preferences and, when the token is non-null, opens HomePagerActivity
 * and closes this page. The resend button restarts the countdown and requests a new code; a failed
 * request ends the countdown early.
 */
package com.example.wangxuezhijia.activity.registeractivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.pageactivity.HomePagerActivity;
import com.example.wangxuezhijia.base.Base_MVP_Activity;
import com.example.wangxuezhijia.bean.MobileCodeBean;
import com.example.wangxuezhijia.bean.NewPhoneBean;
import com.example.wangxuezhijia.bean.RegisterBean;
import com.example.wangxuezhijia.bean.UpdatePhoneBean;
import com.example.wangxuezhijia.bean.VerifyPhoneBean;
import com.example.wangxuezhijia.mvp.presenter.RegisterPresenter;
import com.example.wangxuezhijia.mvp.view.UserView_Interface;
import com.example.wangxuezhijia.utils.SpStorage;
import com.example.wangxuezhijia.utils.ToastUtils;

/**
 * Describe:输入手机验证码之后的View
 * 这个页面UI 代码里面可以获取到从之前页面(注册页面)传过来的值，可以用来更新UI界面，
 * 如：部分文字等
 */
public class VerifyCodeActivity extends Base_MVP_Activity<UserView_Interface, RegisterPresenter> implements View.OnClickListener {

    //定义控件
    private TextView phoneCodeText;
    private EditText phoneCodeEditText;
    private TextView newCodeText;
    private EditText registerPwdEditText;
    private EditText registerPwd2EditText;
    private TextView accomplishText;
    /**
     * Set in initData from the Intent and reused by the verify, register and resend calls; it is
     * null if the extra was absent.
     */
    private String phone;
    private ImageView verifyBack;
    //定义倒计时内部类的对象
    private MyCountDownTimer myCountDownTimer;
    //定义一个boolean类型的变量完成倒计时的状态值
    private boolean isFinnishTime = true;
    //标注Api的类型
    private String yd_type = "YD_API";
    private String phoneCodeEd;
    /**
     * Kept as a field rather than a final local so the nested register callback can read the code
     * typed at the last finish tap.
     */
    private String phoneCode;

    @Override
    protected int initLayout() {
        return R.layout.activity_verifycode;
    }

    @Override
    public RegisterPresenter initPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Uses phoneCodeText and newCodeText found in initView, so initView must already have run. The
     * countdown starts on every entry because the previous page has just requested a code, which
     * blocks an immediate re-request for 60 seconds.
     */
    @Override
    protected void initData() {
        // 获取从注册页面传递过来的手机号
        phone = getIntent().getStringExtra("phone");
        //将获取到信息设置给phoneCodeText
        phoneCodeText.setText(phone);
        //倒计时效果 需要调用系统的方法进行 倒计时的处理
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
        //开启倒计时 只要进入当前的页面 就执行
        myCountDownTimer.start();
        //把获取验证码的按钮设置成不可以用的状态
        newCodeText.setEnabled(false);
        //把点击了获取验证码按钮显示完成倒计时的状态值设置为true
        isFinnishTime = true;

    }

    /**
     * Three views get click handling (finish, back and resend), and onClick's cases match exactly
     * these ids.
     */
    @Override
    protected void initView() {
        phoneCodeText = (TextView) findViewById(R.id.phoneCode_Text);
        phoneCodeEditText = (EditText) findViewById(R.id.phoneCode_editText);
        newCodeText = (TextView) findViewById(R.id.newCode_Text);
        registerPwdEditText = (EditText) findViewById(R.id.registerPwd_EditText);
        registerPwd2EditText = (EditText) findViewById(R.id.registerPwd2_EditText);
        accomplishText = (TextView) findViewById(R.id.accomplish_Text);
        verifyBack = (ImageView) findViewById(R.id.verifycode_back_image);

        //点击事件
        accomplishText.setOnClickListener(this);
        verifyBack.setOnClickListener(this);
        //重新获取验证码
        newCodeText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The finish tap runs its checks in this order: blank check, then password match, then
            // a server re-check of the number, and only then registration.
            case R.id.accomplish_Text:
                //验证码的业务逻辑代码处理 已完成
                //将输入框中的字符串进行判断是否为空
                phoneCode = phoneCodeEditText.getText().toString().trim();
                final String registerPwdEd = registerPwdEditText.getText().toString().trim();
                final String registerPwd2Ed = registerPwd2EditText.getText().toString().trim();

                // Checks that all three inputs are present and that the two passwords match
                // before anything is sent.
                if (!presenter.isRegisterCode(phoneCode, registerPwdEd, registerPwd2Ed)) {
                    ToastUtils.showShort(this, "输入内容不能为空");  // 吐司提示
                    return;
                }
                // The passwords are compared after trimming, so entries that differ only in
                // leading or trailing spaces count as equal.
                if (!registerPwdEd.equals(registerPwd2Ed)) {
                    ToastUtils.showShort(this, "两次密码输入不一致");
                    return;
                }
                // 验证输入进来的手机号是否已经注册过了
                presenter.getVerfityPhone(phone, new UserView_Interface() {
                    @Override
                    public void verfityPhoneSuccess(VerifyPhoneBean verifyPhoneBean) {
                        String result = verifyPhoneBean.getResult();
                        verifyPhoneBean.getErrMsg();
                        int data = verifyPhoneBean.getData();
                        // Registration goes ahead only when result is "success" and data is not 1;
                        // a non-success result shows nothing.
                        if ("success".equals(result)) {
                            if (data == 1) {
                                ToastUtils.showShort(VerifyCodeActivity.this, "手机号已注册过，请勿重复注册");  // 吐司提示
                            }else {
                                // 没有注册过 则去调用注册的接口 注册的是账号 验证码 密码 标记类型
                                presenter.getRegister(phone, phoneCode, registerPwdEd, 3, new UserView_Interface() {
                                    @Override
                                    public void registerPSuccess(RegisterBean registerBean) {
                                        // The register call sent the phone, the code held in
                                        // phoneCode, the first password and the fixed type value
                                        // 3; the response fields are read only on a "success"
                                        // result.
                                        if ("success".equals(registerBean.getResult())) {
                                            // 获取Token 用户名、昵称与头像
                                            String head = registerBean.getHead();
                                            String token = registerBean.getToken();
                                            String loginName = registerBean.getLoginName();
                                            String nickname = registerBean.getNickname();

                                            // 保存已经获取到的用户信息
                                            SpStorage.setStringValue(VerifyCodeActivity.this,"userInfo","token",token);
                                            SpStorage.setStringValue(VerifyCodeActivity.this,"userInfo","loginName",loginName);
                                            // The apiToken key holds the fixed yd_type label, not
                                            // a value from the server.
                                            SpStorage.setStringValue(VerifyCodeActivity.this,"userInfo","apiToken", yd_type);
                                            SpStorage.setStringValue(VerifyCodeActivity.this,"userInfo","head", head);
                                            SpStorage.setStringValue(VerifyCodeActivity.this,"userInfo","nickname", nickname);

                                            // 根据Token值判断注册成功还是失败
                                            if (token != null) {
                                                ToastUtils.showShort(VerifyCodeActivity.this, "注册成功");  // 吐司提示
                                                // 注册成功 直接将页面跳转到主页面 HomePagerActivity
                                                startActivity(new Intent(VerifyCodeActivity.this, HomePagerActivity.class));
                                                finish();
                                            }

                                        } else {
                                            // Shows the server's errMsg followed by the fixed
                                            // error text; nothing is stored in this case.
                                            ToastUtils.showShort(VerifyCodeActivity.this, registerBean.getErrMsg() + "系统异常");  // 吐司提示
                                        }
                                    }

                                    @Override
                                    public void registerPFailture(Throwable e) {

                                    }

                                    @Override
                                    public void phoneCodeSuccess(MobileCodeBean mobileCodeBean) {

                                    }

                                    @Override
                                    public void verfityPhoneSuccess(VerifyPhoneBean verifyPhoneBean) {

                                    }

                                    @Override
                                    public void newPhoneSuccess(NewPhoneBean newPhoneBean) {

                                    }

                                    @Override
                                    public void updatePhoneSuccess(UpdatePhoneBean updatePhoneBean) {

                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void registerPSuccess(RegisterBean registerBean) {

                    }

                    @Override
                    public void registerPFailture(Throwable e) {

                    }

                    @Override
                    public void phoneCodeSuccess(MobileCodeBean mobileCodeBean) {

                    }

                    @Override
                    public void newPhoneSuccess(NewPhoneBean newPhoneBean) {

                    }

                    @Override
                    public void updatePhoneSuccess(UpdatePhoneBean updatePhoneBean) {

                    }
                });

                break;
            // Resend disables the button before sending the request, and a disabled view gets no
            // clicks, so the countdown blocks further taps until onFinish re-enables it.
            case R.id.newCode_Text:
                //手机验证码点击调用下面的代码
                // 倒计时效果
                myCountDownTimer = new MyCountDownTimer(60000, 1000);
                //重新开启倒计时
                myCountDownTimer.start();
                //把获取验证码的按钮设置成不可以用的状态
                newCodeText.setEnabled(false);
                // Greyed to #666666 here; onFinish restores #000000 when the button becomes usable
                // again.
                newCodeText.setTextColor(Color.parseColor("#666666"));

                //把点击了获取验证码按钮显示完成倒计时的状态值设置为true
                isFinnishTime = true;

                // 重新获取验证码
                presenter.getMobileCode(phone, new UserView_Interface() {
                    @Override
                    public void phoneCodeSuccess(MobileCodeBean mobileCodeBean) {
                        // A non-success result shows nothing and leaves the countdown running.
                        if ("success".equals(mobileCodeBean.getResult())) {
                            ToastUtils.showShort(VerifyCodeActivity.this,"已成功发送验证码");
                        }
                    }

                    @Override
                    public void registerPSuccess(RegisterBean registerBean) {

                    }

                    @Override
                    public void registerPFailture(Throwable e) {
                        // On failure the timer is cancelled and onFinish is called directly, so
                        // the button is re-enabled at once instead of after the remaining seconds.
                        ToastUtils.showShort(VerifyCodeActivity.this, "验证码发送失败");
                        if (myCountDownTimer != null) {
                            myCountDownTimer.cancel();
                            myCountDownTimer.onFinish();
                        }

                    }

                    @Override
                    public void verfityPhoneSuccess(VerifyPhoneBean verifyPhoneBean) {

                    }

                    @Override
                    public void newPhoneSuccess(NewPhoneBean newPhoneBean) {

                    }

                    @Override
                    public void updatePhoneSuccess(UpdatePhoneBean updatePhoneBean) {

                    }
                });

                break;
            case R.id.verifycode_back_image:
                finish();
                break;
        }
    }

    /**
     * Cancelling stops any further onTick or onFinish once the activity is gone. Nulling the field
     * also makes the resend failure callback's null check skip the timer if that callback arrives
     * later.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
    }

    //创建一个倒计时的类 提升代码的维护性
    //在主线程中 需要UI操作
    class MyCountDownTimer extends CountDownTimer {
        /*

         * @param millisInFuture    The number of millis in the future from the call

         *   to {@link #start()} until the countdown is done and {@link #onFinish()}

         *   is called.

         * @param countDownInterval The interval along the way to receive

         *   {@link #onTick(long)} callbacks.

         */
        MyCountDownTimer(long millisInFuture, long countDownInterval) {
            // With 60000 and 1000, onFinish fires 60 seconds after start, and onTick runs about
            // once per second before that.
            super(millisInFuture, countDownInterval);
        }

        //在倒计时期间输出的内容
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds by integer division, so 59400 ms left displays "59s"; the
            // isFinishing check skips updates while the activity is closing.
            if (newCodeText != null && !isFinishing()) {
                newCodeText.setEnabled(false);
                newCodeText.setText(millisUntilFinished / 1000 + "s");
            }
        }

        //倒计时结束时恢复获取验证码按钮
        @Override
        public void onFinish() {
            // Restores the label, the black color and the enabled state so a resend tap works
            // again; this is skipped if the page is closing.
            if (newCodeText != null && !isFinishing()) {
                isFinnishTime = true;
                newCodeText.setText("重新获取");
                newCodeText.setTextColor(Color.parseColor("#000000"));
                newCodeText.setEnabled(true);

            }
        }
    }
}
