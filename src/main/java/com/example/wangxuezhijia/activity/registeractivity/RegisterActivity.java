/*
 * Runs the first sign-up step: it reads a phone number, and asks RegisterPresenter whether that
 * number is already registered only when the agreement box is ticked, the text is non-blank and
 * CookedUtils accepts the format. For an unregistered number it requests an SMS code. Once that
 * request reports success, it opens VerifyCodeActivity with the number in the "phone" extra; this
 * page is not finished there, so Back returns to it. The other taps open the login page, show the
 * agreement text in a dialog, or close the page.
 */
package com.example.wangxuezhijia.activity.registeractivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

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
import com.example.wangxuezhijia.utils.EditTextUtils;
import com.example.wangxuezhijia.utils.ToastUtils;

/**
 * Describe:注册页面的代码
 */
public class RegisterActivity extends Base_MVP_Activity<UserView_Interface, RegisterPresenter> implements View.OnClickListener {

    /**
     * Supplies the presenter that initNextData uses, through the presenter field, for input checks
     * and both network requests.
     */
    @Override
    public RegisterPresenter initPresenter() {
        return new RegisterPresenter();
    }

    /**
     * The layout that initView's lookups read from; each id used there must exist in it.
     */
    @Override
    public int initLayout() {
        return R.layout.activity_register;
    }

    //注册页面的页面UI控件
    private TextView zhuce;
    /**
     * Bound in initView; the phone field is read again on each next-step tap, not cached.
     */
    private EditText registerPhoneEditText;
    private TextView nextText;
    private TextView havePhoneText;
    private TextView userTureText;
    /**
     * The ticked state is read only when the next-step button is tapped; no listener reacts to it
     * changing.
     */
    private CheckBox registerBox;
    private ImageView registerBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

    }

    /**
     * Four views get this activity as their click listener, and onClick's switch has a case for
     * exactly those four ids; zhuce and the phone field get no listener.
     */
    @Override
    protected void initView() {
        zhuce = (TextView) findViewById(R.id.zhuce);
        registerPhoneEditText = (EditText) findViewById(R.id.registerPhone_editText);
        nextText = (TextView) findViewById(R.id.next_Text);
        havePhoneText = (TextView) findViewById(R.id.havePhone_Text);
        userTureText = (TextView) findViewById(R.id.user_ture_text);
        registerBox = (CheckBox) findViewById(R.id.register_box);
        registerBack = (ImageView) findViewById(R.id.register_back_image);

        //设置点击的事件
        havePhoneText.setOnClickListener(this);
        nextText.setOnClickListener(this);
        userTureText.setOnClickListener(this);
        registerBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //已经有账号立即登录的点击事件
            case R.id.havePhone_Text:
                // Finishing after starting the login page removes this page from the back stack,
                // so Back from login does not return here.
                startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                finish();
                break;
            //点击下一步的事件
            case R.id.next_Text:
                // The agreement must be accepted before any input check or network call runs.
                if (registerBox.isChecked()) {
                    //点击下一步 该执行的事件
                    initNextData();
                }else {
                    ToastUtils.showShort(RegisterActivity.this,"请先同意用户协议，才可进行注册"); // 吐司提示
                }
                break;
            //点击注册协议的事件
            case R.id.user_ture_text:
                // The dialog text comes from a string resource; its only button just dismisses it,
                // so no state changes.
                new AlertDialog.Builder(RegisterActivity.this)
                        .setTitle("用户协议") // 标题
                        .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 点击知道了按钮的时候 dialog 消失
                                dialog.dismiss();
                            }
                        })
                        // message 内容
                        .setMessage(R.string.resgister_ad_clause_title)
                        .create()// 创建出来,还要要show()
                        .show();
                break;
            //点击返回的事件
            case R.id.register_back_image:
                finish();
                break;
        }
    }

    /**
     * 先进行手机号的验证 判断其手机号是否已经存在注册过 如果没有存在过该手机号注册过 那么就调用获取手机号验证码的接口
     * 手机号通过Intent传给验证码页面
     */
    private void initNextData() {
        //获取输入框里面的内容
        final String phone = registerPhoneEditText.getText().toString().trim();
        EditTextUtils.setEditTextInhibitInputSpace(registerPhoneEditText);
        // isNotEmpty returns true when the text is present, so the negation stops on a blank entry;
        // trimming above means input of only spaces counts as blank.
        if (!presenter.isNotEmpty(phone)) {
            ToastUtils.showShort(RegisterActivity.this,"您输入的内容不能为空！");
            return;
        }
        // The format check runs only after the blank check, so an empty entry gets the empty-input
        // message rather than the format one.
        if (!CookedUtils.isMobileNO(phone)) {
            ToastUtils.showShort(RegisterActivity.this,"您输入的手机号格式不正确");
            return;
        }

        // 验证输入进来的手机号是否已经注册过了
        presenter.getVerfityPhone(phone, new UserView_Interface() {
            @Override
            public void verfityPhoneSuccess(VerifyPhoneBean verifyPhoneBean) {
                // data carries the registration status: 0 leads to a code request, 1 to the
                // duplicate warning, and any other value shows nothing.
                String result = verifyPhoneBean.getResult();
                verifyPhoneBean.getErrMsg();
                int data = verifyPhoneBean.getData();
                // A code is requested only when result is "success" and data is 0; the final local
                // phone is reused both for that request and for the Intent extra.
                if ("success".equals(result)) {
                    if (data == 0) {
                        // 手机号没有注册过的话 根据手机号去请求验证码 跳转到填写验证码页面
                        presenter.getMobileCode(phone, new UserView_Interface() {
                            @Override
                            public void registerPSuccess(RegisterBean registerBean) {

                            }

                            @Override
                            public void registerPFailture(Throwable e) {

                            }

                            @Override
                            public void phoneCodeSuccess(MobileCodeBean mobileCodeBean) {
                                // Navigation waits for the code request to report success, so
                                // VerifyCodeActivity opens only after a code was sent; it reads
                                // the number back under the same "phone" key.
                                if ("success".equals(mobileCodeBean.getResult())) {
                                    ToastUtils.showShort(RegisterActivity.this,"已成功发送验证码");
                                    Intent intent = new Intent(RegisterActivity.this, VerifyCodeActivity.class);
                                    intent.putExtra("phone", phone);
                                    startActivity(intent);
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
                    }
                }

                // This check sits outside the result test, so the duplicate warning shows for data
                // 1 whatever result says.
                if (data == 1) {
                    ToastUtils.showShort(RegisterActivity.this, "您的手机号已经注册过，请勿重复注册");  // 吐司提示
                }
            }

            // Only verfityPhoneSuccess does any work here; the other callbacks exist because
            // UserView_Interface requires them, and they are left empty.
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
    }
}
