/*
 * First step of code-based login: takes a phone number, checks it locally and asks the server
 * whether it is registered. Only for a registered number does it request a verification code and
 * then open QuickLoginActivity with that number. The two requests are chained: the code request is
 * made inside the success callback of the registration check. Both go through a RegisterPresenter
 * with UserView_Interface listeners that fill in only the callback for their own request. initView
 * also attaches a watcher that recolours the next button as the phone field changes.
 */
package com.example.wangxuezhijia.fragment.loginfragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.loginactivity.QuickLoginActivity;
import com.example.wangxuezhijia.activity.registeractivity.RegisterActivity;
import com.example.wangxuezhijia.base.Base_MVP_Fragment;
import com.example.wangxuezhijia.bean.MobileCodeBean;
import com.example.wangxuezhijia.bean.NewPhoneBean;
import com.example.wangxuezhijia.bean.RegisterBean;
import com.example.wangxuezhijia.bean.UpdatePhoneBean;
import com.example.wangxuezhijia.bean.VerifyPhoneBean;
import com.example.wangxuezhijia.mvp.presenter.RegisterPresenter;
import com.example.wangxuezhijia.mvp.view.UserView_Interface;
import com.example.wangxuezhijia.utils.CookedUtils;
import com.example.wangxuezhijia.utils.IEditTextsChangeListener;
import com.example.wangxuezhijia.utils.TextSizeCheckUtil;
import com.example.wangxuezhijia.utils.ToastUtils;

public class QuickLoginFragment extends Base_MVP_Fragment<UserView_Interface, RegisterPresenter>implements View.OnClickListener {
    /**
     * Set on each button press and read by the nested callbacks, so they send and forward the
     * number as it was at the last press.
     */
    private String phoneQuick;
    private TextView mRegisterText;
    private Button nextLoginButton;
    /**
     * Kept from initWatcher; the helper is obtained through getInstance and configured by chained
     * calls.
     */
    private TextSizeCheckUtil checkUtil;
    private EditText loginPhoneEditText;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quick_login;
    }

    @Override
    public RegisterPresenter initPresenter() {

        return new RegisterPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = View.inflate(getActivity(),getLayoutId(),null);
        // initView runs here and sets up the watcher, so the button colouring is active as soon as
        // the view exists.
        initView(root);
        return root;
    }


    @Override
    protected void initView(View view) {
        mRegisterText = view.findViewById(R.id.register_Text);
        nextLoginButton = view.findViewById(R.id.nextLogin_Button);
        loginPhoneEditText = view.findViewById(R.id.loginPhone_EditText);
        mRegisterText.setOnClickListener(this);
        nextLoginButton.setOnClickListener(this);
        initWatcher();
    }

    @Override
    protected void initData() {
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.nextLogin_Button:

                phoneQuick = loginPhoneEditText.getText().toString().trim();
                // isNotEmpty returns true when the input is non-empty, matching the negated check
                // below.
                boolean filled = presenter.isNotEmpty(phoneQuick);
                boolean mobileNO = CookedUtils.isMobileNO(phoneQuick);
                // Empty input is reported before a malformed number.
                if (!filled){
                    ToastUtils.showShort(getActivity(),"输入不能为空！");
                    return;
                }else if (!mobileNO){
                    ToastUtils.showShort(getActivity(),"请输入正确手机号");
                    return;
                }
                presenter.getVerfityPhone(phoneQuick, new UserView_Interface() {
                    @Override
                    public void verfityPhoneSuccess(VerifyPhoneBean verifyPhoneBean) {
                        String result = verifyPhoneBean.getResult();

                        String errMsg = verifyPhoneBean.getErrMsg();
                        // data is compared with 1: with a success result, any other value stops
                        // here with the not-registered toast, and no code is requested.
                        int data = verifyPhoneBean.getData();
                        if ("success".equals(result)){
                            if (data!=1){
                                ToastUtils.showShort(getActivity(),"该手机号未注册，无法获取验证码");
                            }else{
                                 // Only a number whose check returned data 1 reaches this second
                                 // request, so this screen never asks for a code for a number the
                                 // check rejected.
                                 presenter.getMobileCode(phoneQuick, new UserView_Interface() {
                                     @Override
                                     public void phoneCodeSuccess(MobileCodeBean mobileCodeBean) {
                                         String codeResult = mobileCodeBean.getResult();
                                         if ("success".equals(codeResult)){
                                             ToastUtils.showShort(getActivity(),"已成功发送验证码");
                                             Intent intent = new Intent(getActivity(), QuickLoginActivity.class);
                                             // QuickLoginActivity receives the number under the
                                             // mobileQuick extra.
                                             intent.putExtra("mobileQuick",phoneQuick);
                                             startActivity(intent);
                                         }else{
                                             // A failed code request shows the server's message
                                             // and stays on this screen.
                                             ToastUtils.showShort(getActivity(),mobileCodeBean.getErrMsg());
                                         }


                                     }

                                     // This override and the ones after it are required by
                                     // UserView_Interface but are not used by the code request.
                                     @Override
                                     public void newPhoneSuccess(NewPhoneBean newPhoneBean) {

                                     }

                                     @Override
                                     public void verfityPhoneSuccess(VerifyPhoneBean verifyPhoneBean) {

                                     }

                                     @Override
                                     public void registerPSuccess(RegisterBean registerBean) {

                                     }

                                     @Override
                                     public void registerPFailture(Throwable throwable) {

                                     }

                                     @Override
                                     public void updatePhoneSuccess(UpdatePhoneBean updatePhoneBean) {

                                     }
                                 });
                            }
                        }else{
                            // A non-success check result shows the server's message.
                            ToastUtils.showShort(getActivity(),errMsg);
                        }
                    }

                    // Only verfityPhoneSuccess matters for this listener; the remaining methods
                    // are empty bodies that the interface requires.
                    @Override
                    public void newPhoneSuccess(NewPhoneBean newPhoneBean) {

                    }

                    @Override
                    public void phoneCodeSuccess(MobileCodeBean mobileCodeBean) {

                    }

                    @Override
                    public void registerPSuccess(RegisterBean registerBean) {

                    }

                    @Override
                    public void registerPFailture(Throwable throwable) {

                    }

                    @Override
                    public void updatePhoneSuccess(UpdatePhoneBean updatePhoneBean) {

                    }
                });

                break;
            // Opens the registration screen directly; no check runs first.
            case R.id.register_Text:
                startActivity(new Intent(getActivity(),RegisterActivity.class));
                break;
        }
    }
    /**
     * 检查edittext是否有值
     */
    private void initWatcher() {
        // The button and the phone field are registered with the shared helper, which calls
        // textChange with its own validity result. Here that result only switches the button
        // background between two colour resources; the click handler runs its own checks
        // regardless.
        checkUtil = TextSizeCheckUtil.getInstance()
                .setBtn(nextLoginButton)
                .addAllEditText(loginPhoneEditText)
                .setChangeListener(new IEditTextsChangeListener() {
                    @Override
                    @SuppressLint("ResourceAsColor")
                    public void textChange(boolean isValid) {
                            if (isValid) {
                                // The background is set from a colour resource id, which Android
                                // accepts as a drawable resource.
                                nextLoginButton.setBackgroundResource(R.color.loginBlue);
                            } else {
                                nextLoginButton.setBackgroundResource(R.color.indigo);
                            }

                    }
                });
    }
}
