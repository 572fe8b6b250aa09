/*
 * Hosts the two login pages in a ViewPager and keeps the two tab texts in step with it. A tap on a
 * tab moves the pager, and every page change, whether swiped or tapped, recolours the tabs through
 * selectTab.
 */
package com.example.wangxuezhijia.activity.loginactivity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.adapter.loginadapter.LoginFragmentAdapter;
import com.example.wangxuezhijia.base.BaseActivity;

/**
 * 登录页: page 0 logs in with phone and password, page 1 with an SMS code; the two tab texts
 * switch the pages and follow the pager.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private ViewPager loginViewpager;
    private TextView pwdLoginText, quickLoginText;

    @Override
    protected int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        loginViewpager = findViewById(R.id.login_Viewpager);
        pwdLoginText = findViewById(R.id.pwdLogin_Text);
        quickLoginText = findViewById(R.id.quickLogin_Text);
        pwdLoginText.setOnClickListener(this);
        quickLoginText.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        loginViewpager.setAdapter(new LoginFragmentAdapter(getSupportFragmentManager()));
        loginViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Colours the first tab at start, since onPageSelected does not fire for the initial page.
        selectTab(0);
    }

    /**
     * Blue marks the current page and grey the other; a position other than 0 or 1 would grey
     * both.
     */
    private void selectTab(int position) {
        pwdLoginText.setTextColor(Color.parseColor(position == 0 ? "#1E88E5" : "#666666"));
        quickLoginText.setTextColor(Color.parseColor(position == 1 ? "#1E88E5" : "#666666"));
    }

    @Override
    public void onClick(View v) {
        // Only the two tab texts use this listener, so any view except the quick-login text
        // selects page 0.
        loginViewpager.setCurrentItem(v.getId() == R.id.quickLogin_Text ? 1 : 0);
    }
}
