/*
 * Lets a logged-in user prove they own their current phone number before changing it. initData
 * reads the token and loginName from the "userInfo" store. The get-code button checks the typed
 * number's format and compares it with loginName. It then locks itself behind a 60-second
 * countdown and asks the presenter to send an SMS code. The next button sends the token, number
 * and code to the presenter and opens NewPhoneActivity on "success". Each presenter call gets its
 * own anonymous UserView_Interface in which only the matching callback acts, and onDestroy cancels
 * any running countdown.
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

public class UpdatePhoneActivity extends Base_MVP_Activity<UserView_Interface, RegisterPresenter> implements View.OnClickListener {

    private ImageView updatephoneBack;
    private EditText oldphoneEdit;
    private EditText updatecodeEdit;
    private TextView getcodeText;
    private TextView updatenextText;
    /**
     * Built anew on each accepted get-code tap and null before the first one, so the failure
     * callback and onDestroy test it for null.
     */
    private MyCountDownTimer myCountDownTimer;
    private boolean isFinnishTime = true;
    private String token;
    private String loginName;
    /**
     * Both are read again from the fields on every tap rather than kept in sync as the user types.
     */
    private String oldPhone;
    private String updateCode;
    private TextSizeCheckUtil checkUtil;

    @Override
    public RegisterPresenter initPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected void initData() {
        token = SpStorage.getStringValue(UpdatePhoneActivity.this, "userInfo", "token");
        // The typed old number must equal this value, so the get-code check passes only when the
        // stored login name is the phone number itself.
        loginName = SpStorage.getStringValue(UpdatePhoneActivity.this, "userInfo", "loginName");

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_update_phone;
    }

    @Override
    protected void initView() {

        oldphoneEdit = findViewById(R.id.oldphone_edittext);
        updatecodeEdit = findViewById(R.id.updateCode_editText);
        getcodeText = findViewById(R.id.getCode_Text);
        updatenextText = findViewById(R.id.updateNext_Text);
        updatephoneBack = findViewById(R.id.updatePhone_back_image);
        //单击事件
        getcodeText.setOnClickListener(this);
        updatenextText.setOnClickListener(this);
        updatephoneBack.setOnClickListener(this);
        initWatcher();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getCode_Text:
                oldPhone = oldphoneEdit.getText().toString().trim();//原始手机
                updateCode = updatecodeEdit.getText().toString().trim();//手机验证码
                boolean mobileNO = CookedUtils.isMobileNO(oldPhone);//验证手机格式
                // Format is checked before the match with loginName. Either failure returns before
                // the timer starts, so the button stays enabled.
                if (!mobileNO) {
                    ToastUtils.showShort(UpdatePhoneActivity.this, "手机号格式不正确");
                    return;
                } else if (!oldPhone.equals(loginName)) {
                    ToastUtils.showShort(UpdatePhoneActivity.this, "手机号与原手机号不符");
                    return;
                } else {
                    //开启倒计时
                    myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);
                    myCountDownTimer.start();
                    //设置不可用
                    getcodeText.setEnabled(false);
                    isFinnishTime = true;
                    // The countdown starts before the request, so the button stays locked while
                    // the request is pending.
                    presenter.getMobileCode(oldPhone, new UserView_Interface() {
                        @Override
                        public void phoneCodeSuccess(MobileCodeBean bean) {
                            String result = bean.getResult();
                            // Only a "success" result shows a toast. Any other result is silent
                            // and the countdown keeps running.
                            if ("success".equals(result)) {
                                ToastUtils.showShort(UpdatePhoneActivity.this, "已成功发送验证码");
                            }
                        }

                        @Override
                        public void registerPSuccess(RegisterBean bean) {

                        }


                        @Override
                        public void verfityPhoneSuccess(VerifyPhoneBean bean) {

                        }

                        @Override
                        public void registerPFailture(Throwable e) {
                            ToastUtils.showShort(UpdatePhoneActivity.this, "验证码发送失败");
                            // cancel stops further ticks, and calling onFinish directly restores
                            // the "重新获取" label and re-enables the button, so the user can retry at
                            // once instead of waiting out the 60 seconds.
                            if (myCountDownTimer != null) {
                                myCountDownTimer.cancel();
                                myCountDownTimer.onFinish();
                            }
                        }

                        @Override
                        public void newPhoneSuccess(NewPhoneBean bean) {

                        }

                        @Override
                        public void updatePhoneSuccess(UpdatePhoneBean bean) {

                        }
                    });
                }
                break;
            case R.id.updateNext_Text:
                initUpdatePhone();
                break;
            case R.id.updatePhone_back_image:
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * The presenter checks that both fields are filled, then the number's format is checked.
     * Unlike the get-code path, the number is not compared with loginName here.
     */
    private void initUpdatePhone() {
        oldPhone = oldphoneEdit.getText().toString().trim();
        updateCode = updatecodeEdit.getText().toString().trim();

        boolean filled = presenter.isNotEmptyUpdatePhone(oldPhone, updateCode);
        boolean mobileNO = CookedUtils.isMobileNO(oldPhone);
        if (!filled) {
            ToastUtils.showShort(UpdatePhoneActivity.this, "输入内容不能为空");
            return;
        } else if (!mobileNO) {
            ToastUtils.showShort(UpdatePhoneActivity.this, "请输入正确手机号");
            return;
        } else {
            presenter.getUpdatePhone(token, oldPhone, updateCode, new UserView_Interface() {
                @Override
                public void updatePhoneSuccess(UpdatePhoneBean bean) {
                    String result = bean.getResult();
                    String errMsg = bean.getErrMsg();
                    // On success NewPhoneActivity is started without finishing this screen, so
                    // back returns here. Any other result shows the server's errMsg.
                    if ("success".equals(result)) {
                        ToastUtils.showShort(UpdatePhoneActivity.this, "成功");
                        startActivity(new Intent(UpdatePhoneActivity.this, NewPhoneActivity.class));
                    } else {
                        ToastUtils.showShort(UpdatePhoneActivity.this, errMsg);
                    }
                }

                @Override
                public void registerPSuccess(RegisterBean bean) {

                }


                @Override
                public void verfityPhoneSuccess(VerifyPhoneBean bean) {

                }

                @Override
                public void phoneCodeSuccess(MobileCodeBean bean) {

                }

                @Override
                public void registerPFailture(Throwable e) {
                    // Called when the request itself fails, as opposed to the server answering
                    // with a non-success result.
                    ToastUtils.showShort(UpdatePhoneActivity.this, "验证失败");
                }

                @Override
                public void newPhoneSuccess(NewPhoneBean bean) {

                }
            });
        }
    }

    /**
     * Drives the get-code button's label through the outer activity's getcodeText field. It is
     * only started from the get-code branch of onClick.
     */
    class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    倒计时总时长
         * @param countDownInterval 间隔时间
         */
        MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // Skips UI updates once the activity is finishing, so late ticks don't touch a closing
            // screen.
            if (getcodeText != null && !isFinishing()) {
                getcodeText.setEnabled(false);
                getcodeText.setText((l / 1000) + "s");

            }

        }

        @Override
        public void onFinish() {
            // Resets the label and re-enables the button. This runs at the natural end of the
            // countdown and also when the send request fails.
            if (getcodeText != null && !isFinishing()) {
                isFinnishTime = true;//标记为已完成倒计时
                getcodeText.setText("重新获取");
                getcodeText.setTextColor(Color.parseColor("#000000"));
                getcodeText.setEnabled(true);

            }

        }
    }

    /**
     * 验证码输入监听器
     */
    private void initWatcher() {
        // Only the code field is registered, so the next button's color reacts to the code field
        // alone, not to the phone field.
        checkUtil = TextSizeCheckUtil.getInstance()
                .setBtn(updatenextText)
                .addAllEditText(updatecodeEdit)
                .setChangeListener(new IEditTextsChangeListener() {
                    @SuppressLint("ResourceAsColor")
                    @Override
                    public void textChange(boolean canBtnClickAble) {
                        // canBtnClickAble is decided by the util: loginBlue when true, indigo
                        // otherwise.
                        if (canBtnClickAble) {
                            updatenextText.setBackgroundResource(R.color.loginBlue);
                        } else {
                            updatenextText.setBackgroundResource(R.color.indigo);
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks after destroy, and nulling lets a later check see that no timer
        // is active.
        if (myCountDownTimer != null) { //界面销毁取消倒计时
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
    }
}
