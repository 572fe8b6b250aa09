/*
 * Password login screen: reads a phone number and password, checks them locally and sends them
 * through the login presenter. On a successful reply it stores the session in the userInfo
 * preferences and opens the home page. initView first reads the stored isLoginStatus flag and goes
 * straight to the home page when it is set; that is the flag this screen writes after a good
 * login. initData adds input behaviour (cursor shown on first touch, emoji rejection and an
 * 11-character cap on the phone field) and must run after initView, since it uses the fields bound
 * there.
 */
package com.example.wangxuezhijia.fragment.loginfragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.pageactivity.HomePagerActivity;
import com.example.wangxuezhijia.activity.registeractivity.RegisterActivity;
import com.example.wangxuezhijia.activity.updateactivity.RememberPasswordActivity;
import com.example.wangxuezhijia.base.Base_MVP_Fragment;
import com.example.wangxuezhijia.bean.LoginBean;
import com.example.wangxuezhijia.mvp.presenter.LoginPresenter;
import com.example.wangxuezhijia.mvp.view.LoginView_Interface;
import com.example.wangxuezhijia.utils.CookedUtils;
import com.example.wangxuezhijia.utils.EditTextUtils;
import com.example.wangxuezhijia.utils.SpStorage;
import com.example.wangxuezhijia.utils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginPhoneFragment extends Base_MVP_Fragment<LoginView_Interface, LoginPresenter>implements View.OnClickListener {
    private TextView mLoginText,mRememberPasswordText,mLoginRegisterText;
    private EditText mLoginPhoneEditText,mLoginPasswordEditText;
    /**
     * yd_type is sent with every login request and is also stored as apiToken; phone, password and
     * token hold the values from the latest attempt.
     */
    private String phone,password,token,yd_type = "YD_API";

    @Override
    public LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_phone;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView(View view) {
        mLoginPhoneEditText = view.findViewById(R.id.loginPhone_EditText);
        mLoginPasswordEditText = view.findViewById(R.id.loginPassword_EditText);
        mRememberPasswordText = view.findViewById(R.id.rememberPassword_Text);
        mLoginText = view.findViewById(R.id.login_Text);
        mLoginRegisterText = view.findViewById(R.id.login_register_text);
        mLoginText.setOnClickListener(this);
        mRememberPasswordText.setOnClickListener(this);
        mLoginRegisterText.setOnClickListener(this);
        // Reads the flag that the success path of setLogin writes. When it is true, the home
        // activity starts and this activity finishes, so the form is never used.
        boolean loginStatus = SpStorage.getBooleanValue(getActivity(), "userInfo", "isLoginStatus");
        if (loginStatus){
            startActivity(new Intent(getActivity(),HomePagerActivity.class));
            getActivity().finish();
        }
        EditTextUtils.setEditTextInhibitInputSpace(mLoginPasswordEditText);
        EditTextUtils.setEditTextInhibitInputSpace(mLoginPhoneEditText);
        EditTextUtils.setEdutTextInhibitInputSpeChat(mLoginPhoneEditText);
        EditTextUtils.setEdutTextInhibitInputSpeChat(mLoginPasswordEditText);

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initData() {
        // The cursor stays hidden until the field is first touched.
        mLoginPhoneEditText.setCursorVisible(false);
        mLoginPhoneEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                        mLoginPhoneEditText.setCursorVisible(true);
                }
                // Returning false leaves the touch unconsumed, so the EditText still takes focus
                // and handles the touch as usual.
                return false;
            }
        });
        mLoginPasswordEditText.setCursorVisible(false);
        mLoginPasswordEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    mLoginPasswordEditText.setCursorVisible(true);
                }
                return false;
            }
        });
        InputFilter emojiFilter = new InputFilter() {
            // Matches code points in two surrogate-pair blocks and in the U+2600 to U+27FF symbol
            // range.
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher matcher = emoji.matcher(source);
                // If a matching character appears anywhere in the inserted text, returning an
                // empty string drops the whole insertion and a toast is shown; returning null
                // keeps the input as typed. For example, pasting "12a☀" is rejected entirely, not
                // just the symbol.
                if (matcher.find()){
                    ToastUtils.showShort(getActivity(),"不支持输入表情");
                    return "";
                }
                return null;
            }
        };

        // setFilters replaces the field's filter array with these two, and the length filter caps
        // the phone at 11 characters; the password field gets neither filter.
        mLoginPhoneEditText.setFilters(new InputFilter[]{emojiFilter,new InputFilter.LengthFilter(11)});


    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; only the three text views wired in initView have this fragment as
        // their click listener.
        switch (v.getId()){
            case R.id.login_Text:
                setLogin();
                break;
            case R.id.login_register_text:
                startActivity(new Intent(getActivity(),RegisterActivity.class));
                break;
            case R.id.rememberPassword_Text:
                startActivity(new Intent(getActivity(),RememberPasswordActivity.class));
                break;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = View.inflate(getActivity(),getLayoutId(),null);
        initView(root);
        return root;
    }
    private void setLogin(){
        //用户和密码验证
        phone = mLoginPhoneEditText.getText().toString().trim();
        // Both values are trimmed first, so surrounding spaces are neither checked nor sent.
        password = mLoginPasswordEditText.getText().toString().trim();
        boolean filled = presenter.isNotEmptyPhoneAndPwd(phone,password);
        boolean mobileNO = CookedUtils.isMobileNO(phone);
        // The empty check is reported before the phone-format check, so a blank form shows only
        // the first message.
        if (!filled){
            ToastUtils.showShort(getActivity(),"用户名和密码不能为空");
            return;
        }else if (!mobileNO){
            ToastUtils.showShort(getActivity(),"请输入正确的手机号");
            return;
        }
        // The listener passed here receives the outcome: loginSuccess gets the reply bean, whose
        // result field decides between success and a server-reported failure, while loginFailture
        // handles a thrown error.
        presenter.getLoginData(phone, password, yd_type, new LoginView_Interface() {
            @Override
            public void loginSuccess(LoginBean loginBean) {
                String result = loginBean.getResult();

                if ("success".equals(result)){
                    Log.d("++","登录成功了");
                    String username,head,nickname;
                    token = loginBean.getToken();
                    username = loginBean.getLoginName();
                    head = loginBean.getHead();
                    nickname = loginBean.getNickname();
                    // All values go to the userInfo preferences, the same store initView reads
                    // isLoginStatus from; apiToken holds yd_type, not the server token.
                    SpStorage.setStringValue(getActivity(),"userInfo","token",token);
                    SpStorage.setStringValue(getActivity(),"userInfo","loginName",username);
                    SpStorage.setStringValue(getActivity(),"userInfo","apiToken",yd_type);
                    SpStorage.setStringValue(getActivity(),"userInfo","head",head);
                    SpStorage.setStringValue(getActivity(),"userInfo","nickname",nickname);
                    SpStorage.setBooleanValue(getActivity(),"userInfo","isLoginStatus",true);
                    // The preferences are already written at this point. The home page opens and
                    // this activity finishes only when the reply carried a token.
                    if (token!=null){
                        ToastUtils.showShort(getActivity(),"登录成功");
                        startActivity(new Intent(getActivity(),HomePagerActivity.class));
                        getActivity().finish();
                    }

                }else {
                        Log.d("++","登录失败了");
                        String errMsg = loginBean.getErrMsg();
                        // The server's message is shown in front of the fixed failure text.
                        ToastUtils.showShort(getActivity(),errMsg+"登录失败");
                }
            }

            @Override
            public void loginFailture(Throwable throwable) {
                // Error path for a thrown failure; only a generic message is shown, and the
                // throwable is not logged.
                ToastUtils.showShort(getActivity(),"登录失败");
            }
        });
    }
}
