/*
 * Settings screen that opens the password, phone, address and about pages, clears the app cache
 * and logs the user out. onCreate shows the current cache size in clearTtv. The clear-cache row
 * opens a custom confirmation dialog, and its confirm button empties the cache and refreshes that
 * label. Logging out asks for confirmation, sends the stored token through QuitLoginPresenter and,
 * on a success reply, wipes the "userInfo" store and replaces this screen with LoginActivity.
 */
package com.example.wangxuezhijia.activity.otheractivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.addressactivity.AddressActivity;
import com.example.wangxuezhijia.activity.childrenactivity.ChildrenActivity;
import com.example.wangxuezhijia.activity.loginactivity.LoginActivity;
import com.example.wangxuezhijia.activity.updateactivity.UpdatePhoneActivity;
import com.example.wangxuezhijia.activity.updateactivity.UpdatePwdActivity;
import com.example.wangxuezhijia.activity.webviewactivity.AboutHomeActivity;
import com.example.wangxuezhijia.base.Base_MVP_Activity;
import com.example.wangxuezhijia.bean.CollectBean;
import com.example.wangxuezhijia.mvp.presenter.QuitLoginPresenter;
import com.example.wangxuezhijia.mvp.view.QuitLoginView_Interface;
import com.example.wangxuezhijia.utils.DataCleanManager;
import com.example.wangxuezhijia.utils.SpStorage;
import com.example.wangxuezhijia.utils.ToastUtils;

/**
 * This activity is the single click listener for every registered row, and onClick tells the rows
 * apart by view id.
 */
public class SetActivity extends Base_MVP_Activity<QuitLoginView_Interface, QuitLoginPresenter> implements View.OnClickListener {


    private ImageView setBack;
    private RelativeLayout updateLoginPwd;
    private RelativeLayout updateLoginPhone;
    private RelativeLayout shippingAddress;
    private RelativeLayout clearCache;
    private RelativeLayout aboutHome;
    private TextView clearTtv;
    private long cacheSize;
    private TextView clearTv;
    private TextView quitLogin;
    /**
     * Login token read once in initData and reused for the logout request.
     */
    private String token;


    @Override
    public QuitLoginPresenter initPresenter() {
        return new QuitLoginPresenter();
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_set;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The cache-size label is filled right after the base setup runs. If anything fails while
        // doing so, upDateCach catches it and the screen still opens.
        super.onCreate(savedInstanceState);

        //显示缓存大小
        upDateCach();
    }

    @Override
    protected void initData() {
        //得到token
        token = SpStorage.getStringValue(this, "userInfo", "token");
    }


    @Override
    protected void initView() {

        //修改密码
        updateLoginPwd = findViewById(R.id.update_loginpwd);
        //修改手机号
        updateLoginPhone = findViewById(R.id.update_loginPhone);
        //收货地址
        shippingAddress = findViewById(R.id.shipping_address);
        //清除缓存
        clearCache = findViewById(R.id.clear_cache);
        //关于我们
        aboutHome = findViewById(R.id.about_home);
        //退出登录
        quitLogin = findViewById(R.id.quit_login);
        //设置返回
        setBack = findViewById(R.id.set_back_image);
        //清除 字体
        clearTtv = findViewById(R.id.clear_ttv);
        // Seven views get this activity as their click listener. The cache label clearTtv only
        // displays text.
        updateLoginPwd.setOnClickListener(this);
        updateLoginPhone.setOnClickListener(this);
        shippingAddress.setOnClickListener(this);
        clearCache.setOnClickListener(this);
        aboutHome.setOnClickListener(this);
        quitLogin.setOnClickListener(this);
        setBack.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.personalData_rl:
                //个人信息
                startActivity(new Intent(SetActivity.this, PersonalDataActivity.class));
                break;
            case R.id.child_rl:
                //孩子信息
                startActivity(new Intent(SetActivity.this, ChildrenActivity.class));
                break;
            case R.id.set_back_image:
                finish();
                break;
            case R.id.update_loginpwd:
                //修改密码
                startActivity(new Intent(SetActivity.this, UpdatePwdActivity.class));
                break;
            case R.id.update_loginPhone:
                startActivity(new Intent(SetActivity.this, UpdatePhoneActivity.class));
                //修改手机号
                break;
            case R.id.shipping_address:
                //收货地址
                Intent intent = new Intent(SetActivity.this, AddressActivity.class);
                intent.putExtra("target", 2);
                startActivity(intent);
                break;
            case R.id.clear_cache:
                // Nothing is cleared yet: show() opens a confirmation dialog, and clearing happens
                // only on its confirm button.
                show();
                //清除缓存
                break;
            case R.id.about_home:
                //关于我们
                startActivity(new Intent(SetActivity.this, AboutHomeActivity.class));
                break;
            case R.id.quit_login:

                // Logout takes two steps: the dialog's confirm button starts the server call, and
                // cancel only dismisses the dialog.
                new AlertDialog.Builder(this).setTitle("确定退出登录吗？")

                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override

                            public void onClick(DialogInterface dialog, int which) {
                                // Local login data is cleared only when the server reports
                                // success; failures leave the user logged in and say so.
                                presenter.getQuitLogin(token, new QuitLoginView_Interface() {
                                    @Override
                                    public void quitloginSuccess(CollectBean bean) {
                                        if ("success".equals(bean.getResult())) {
                                            // Empties the whole "userInfo" store, which includes
                                            // the token read in initData, before the login page
                                            // starts.
                                            SpStorage.setTableValueToEmpty(SetActivity.this, "userInfo");
                                            //跳转登录页面，并结束当前页面
                                            Intent intent = new Intent(SetActivity.this, LoginActivity.class);
                                            startActivity(intent);
                                            // Finishing this activity keeps the settings screen
                                            // from staying behind the login page.
                                            finish();
                                        } else {
                                            ToastUtils.showShort(SetActivity.this, "退出登录失败");
                                        }
                                    }

                                    @Override
                                    public void quitloginFailture(Throwable e) {
                                        ToastUtils.showShort(SetActivity.this, "退出登录失败");
                                    }
                                });
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();

        }

    }


    /**
     * Builds the clear-cache confirmation from clear_the_cache. The window background is set to
     * transparent so that only the inflated layout's own drawing shows around its content.
     */
    private void show() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.clear_the_cache, null);
        builder.setView(view);
        // dialog is final so that both button listeners can dismiss it.
        final AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(window.getAttributes());
        RelativeLayout clearCancel = view.findViewById(R.id.clear_cancle);
        RelativeLayout clearSure = view.findViewById(R.id.clear_sure);
        clearSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing runs before upDateCach so the label reports the size after deletion.
                // The success toast is shown without checking any result.
                DataCleanManager.clearAllCache(SetActivity.this);
                upDateCach();
                ToastUtils.showShort(SetActivity.this, "清除成功");
                dialog.dismiss();
            }
        });
        clearCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Gets the total cache size as display-ready text from DataCleanManager and puts it in
     * clearTtv. Any exception, whether from measuring or from setting the label, is printed and
     * the previous text stays.
     */
    private void upDateCach() {
        try {
            String totalCacheSize = DataCleanManager.getTotalCacheSize(this);
            clearTtv.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
