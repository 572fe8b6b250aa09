/*
 * Lets a logged-in user move the account to a new phone number: the user types the number,
 * requests an SMS code, enters it and submits. Tapping the code button first asks
 * RegisterPresenter whether the number is already registered. Only an unregistered number starts a
 * 60-second countdown on the button and triggers the code request. Submitting sends the stored
 * token, the new number and the code, and on success saves the number as the login name and opens
 * LoginActivity. The countdown timer is shared by the click handler, the code-request failure
 * callback and onDestroy, which cancels it.
 */
package com.example.wangxuezhijia.activity.updateactivity;

import android.annotation.SuppressLint;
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
import com.example.wangxuezhijia.bean.NewPhoneBean;
import com.example.wangxuezhijia.bean.RegisterBean;
import com.example.wangxuezhijia.bean.UpdatePhoneBean;
import com.example.wangxuezhijia.bean.VerifyPhoneBean;
import com.example.wangxuezhijia.mvp.presenter.RegisterPresenter;
import com.example.wangxuezhijia.mvp.view.UserView_Interface;
import com.example.wangxuezhijia.utils.CookedUtils;
import com.example.wangxuezhijia.utils.IEditTextsChangeListener;
import com.example.wangxuezhijia.utils.SpStorage;
import com.example.wangxuezhijia.utils.TextSizeCheckUtil;
import com.example.wangxuezhijia.utils.ToastUtils;

/**
 * Presenter replies come back through anonymous UserView_Interface instances, one per request,
 * where only the callbacks that request uses have bodies.
 */
public class NewPhoneActivity extends Base_MVP_Activity<UserView_Interface, RegisterPresenter> implements View.OnClickListener{
    private EditText newPhoneEdit;
    private EditText newCodeEdit;
    private TextView getNewCodeText;
    private TextView newNextText;
    private TextSizeCheckUtil checkUtil;
    /**
     * Read from the inputs when a code is requested and again on submit, so each request uses
     * whatever the fields hold at that moment.
     */
    private String newPhone;
    private String newCode;
    private ImageView newPhoneBack;
    /**
     * Loaded in initData from the userInfo group and passed to the presenter on submit as read,
     * with no check here.
     */
    private String token;

    @Override
    public RegisterPresenter initPresenter() {
        return  new RegisterPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        //获取Sp缓存的值
        token = SpStorage.getStringValue(this, "userInfo", "token");
    }

    private boolean isFinnishTime = true;
    @Override
    protected void initView() {
        newPhoneEdit = (EditText) findViewById(R.id.newphone_edittext);
        newCodeEdit = (EditText) findViewById(R.id.newCode_editText);
        getNewCodeText = (TextView) findViewById(R.id.getNewCode_Text);
        newNextText = (TextView) findViewById(R.id.newNext_Text);
        newPhoneBack = (ImageView) findViewById(R.id.newPhone_back_image);



        getNewCodeText.setOnClickListener(this);
        newNextText.setOnClickListener(this);
        newPhoneBack.setOnClickListener(this);

        // Ties the Next button's colour to the phone field; it must run after the findViewById
        // calls because it holds references to those views.
        initWatcher();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.newNext_Text:
                initNewphone();
                break;
            case R.id.getNewCode_Text:

                // Trimmed so spaces around the number do not fail the format check.
                String mobile = newPhoneEdit.getText().toString().trim();
                if (CookedUtils.isMobileNO(mobile)) {

                    //验证手机号是否被注册过
                    presenter.getVerfityPhone(mobile, new UserView_Interface() {
                        @Override
                        public void verfityPhoneSuccess(VerifyPhoneBean bean) {
                            String result = bean.getResult();
                            int data = bean.getData();
                            if ("success".equals(result)) {

                                //未注册，显示倒计时
                                if (data == 0) {
                                    // 60000 ms in total, one tick every 1000 ms, so the button
                                    // counts down from 59s.
                                    myCountDownTimer = new MyCountDownTimer(60000, 1000);
                                    myCountDownTimer.start();

                                    getNewCodeText.setEnabled(false);

                                    isFinnishTime = true;

                                    // Read again from the field after the check reply arrives;
                                    // this value is what the code request is sent to.
                                    newPhone = newPhoneEdit.getText().toString().trim();
                                    newCode = newCodeEdit.getText().toString().trim();

                                    //新手机号获取验证码
                                    presenter.getMobileCode(newPhone, new UserView_Interface() {
                                        @Override
                                        public void registerPSuccess(RegisterBean bean) {

                                        }

                                        @Override
                                        public void registerPFailture(Throwable e) {
                                            ToastUtils.showShort(NewPhoneActivity.this, "验证码发送失败");
                                            // cancel() does not fire onFinish, so onFinish is
                                            // called directly to re-enable the button and show the
                                            // retry label right away.
                                            if (myCountDownTimer != null) {
                                                myCountDownTimer.cancel();
                                                myCountDownTimer.onFinish();
                                            }
                                        }

                                        @Override
                                        public void updatePhoneSuccess(UpdatePhoneBean bean) {

                                        }

                                        @Override
                                        public void phoneCodeSuccess(MobileCodeBean bean) {
                                            // Only a success result shows a confirmation; any
                                            // other result leaves the countdown running with no
                                            // message.
                                            if ("success".equals(bean.getResult())) {
                                                ToastUtils.showShort(NewPhoneActivity.this, "已成功发送验证码");
                                            }

                                        }

                                        @Override
                                        public void newPhoneSuccess(NewPhoneBean bean) {

                                        }

                                        @Override
                                        public void verfityPhoneSuccess(VerifyPhoneBean bean) {

                                        }
                                    });

                                }

                                // data 1 means the number already belongs to an account, so no
                                // timer starts and no code is requested; other values of data show
                                // nothing.
                                if (data == 1) {
                                    ToastUtils.showShort(NewPhoneActivity.this, "您的手机号已经注册过，请勿重复注册");
                                }
                            }
                        }

                        @Override
                        public void registerPSuccess(RegisterBean bean) {

                        }

                        @Override
                        public void registerPFailture(Throwable e) {
                            // The registration check itself failed, so no timer has started and
                            // there is nothing to cancel.
                            ToastUtils.showShort(NewPhoneActivity.this, "验证码发送失败");
                        }

                        @Override
                        public void updatePhoneSuccess(UpdatePhoneBean bean) {

                        }

                        @Override
                        public void phoneCodeSuccess(MobileCodeBean bean) {

                        }

                        @Override
                        public void newPhoneSuccess(NewPhoneBean bean) {

                        }
                    });

                } else {
                    // Rejected by CookedUtils.isMobileNO, so no request is made.
                    ToastUtils.showShort(this, "手机号格式不正确");
                }
                break;
            case R.id.newPhone_back_image:
                finish();
                break;


        }

    }
    /**
     * Both checks are computed first, but emptiness is reported before format: an empty code with
     * a valid number shows the empty-input message, and a filled code with a malformed number
     * shows the format message.
     */
    private void initNewphone() {
        newPhone = newPhoneEdit.getText().toString().trim();
        newCode = newCodeEdit.getText().toString().trim();
        boolean filled = presenter.isNotEmptyUpdatePhone(newPhone,newCode);
        boolean mobileNO = CookedUtils.isMobileNO(newPhone);



        if (!filled){
            ToastUtils.showShort(this, "输入内容不能为空！");
            return;
        }
        if (!mobileNO){
            ToastUtils.showShort(this,"请输入正确手机号");
            return;
        }



        // Sends the token, new number and code; the server's verdict arrives in newPhoneSuccess as
        // a result string.
        presenter.getNewPhone(token, newPhone, newCode, new UserView_Interface() {
            @Override
            public void newPhoneSuccess(NewPhoneBean bean) {
                String result = bean.getResult();
                String errMsg = bean.getErrMsg();
                if ("success".equals(result)){
                    ToastUtils.showShort(NewPhoneActivity.this,"更改手机号成功");
                    //sp存储值
                    SpStorage.setStringValue(NewPhoneActivity.this,"userInfo","loginName",newPhone);
                    // This screen is finished after LoginActivity is opened, so going back does
                    // not return here.
                    startActivity(new Intent(NewPhoneActivity.this, LoginActivity.class));
                    NewPhoneActivity.this.finish();
                }else {
                    // errMsg is appended after the comma; a null errMsg appears as the text null
                    // through string concatenation.
                    ToastUtils.showShort(NewPhoneActivity.this,"更改手机号失败,"+errMsg);
                }
            }

            @Override
            public void registerPSuccess(RegisterBean bean) {

            }

            @Override
            public void registerPFailture(Throwable e) {
                // Receives the request's Throwable; the message shown does not include it.
                ToastUtils.showShort(NewPhoneActivity.this,"更改手机号失败");
            }

            @Override
            public void updatePhoneSuccess(UpdatePhoneBean bean) {

            }

            @Override
            public void phoneCodeSuccess(MobileCodeBean bean) {

            }

            @Override
            public void verfityPhoneSuccess(VerifyPhoneBean bean) {

            }
        });
    }

    private void initWatcher() {
        //验证是否都有输入值,否则不能点击，变色
        checkUtil = TextSizeCheckUtil.getInstance()
                .setBtn(newNextText)
                .addAllEditText(newPhoneEdit)
                .setChangeListener(new IEditTextsChangeListener() {
                    @SuppressLint("ResourceAsColor")
                    @Override
                    public void textChange(boolean valid) {
                        // true gives the loginBlue background and false gives indigo; only the
                        // colour changes, the click listener stays active, and initNewphone does
                        // its own checks.
                        if (valid) {
                            newNextText.setBackgroundResource(R.color.loginBlue);
                        } else {
                            newNextText.setBackgroundResource(R.color.indigo);
                        }
                    }
                });
    }




    //使用倒计时时，要注意在界面销毁是cancel(),防止内存泄漏
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls after the activity is gone; nulling
        // drops the reference.
        if (null != myCountDownTimer){
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_new_phone;
    }

    /**
     * Non-static inner class, so its callbacks can reach getNewCodeText and isFinishing()
     * directly.
     */
    class MyCountDownTimer extends CountDownTimer {
        MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (getNewCodeText != null) {
                // View updates are skipped once the activity is finishing, because ticks can keep
                // arriving until onDestroy cancels the timer.
                if (!isFinishing()) {
                    getNewCodeText.setEnabled(false);
                    // Integer division truncates: 59500 ms left shows 59s.
                    getNewCodeText.setText(millisUntilFinished / 1000 + "s");
                }

            }
        }

        @Override
        public void onFinish() {
            if (getNewCodeText != null) {
                if (!isFinishing()) {
                    // Resets the button to the retry label, black text and enabled, whether the 60
                    // seconds ran out or the code request failed and onFinish was called by hand.
                    isFinnishTime = true;
                    getNewCodeText.setText("重新获取");
                    getNewCodeText.setTextColor(Color.parseColor("#000000"));

                    getNewCodeText.setEnabled(true);
                }

            }
        }
    }
    private MyCountDownTimer myCountDownTimer;
}
