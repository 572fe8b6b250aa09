/*
 * Shows two message lists as fragments in a NoScrollViewPager, with an XTabLayout tab strip above
 * it. initData builds the fragments and their titles in matching order. setupWithViewPager then
 * creates the tabs from the adapter's titles.
 */
package com.example.wangxuezhijia.activity.messageactivity;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.adapter.messageadapter.MessageViewpagerAdapter;
import com.example.wangxuezhijia.base.BaseActivity;
import com.example.wangxuezhijia.fragment.messagefragment.PlartformMessageFragment;
import com.example.wangxuezhijia.fragment.messagefragment.ServerMessageFragment;
import com.example.wangxuezhijia.utils.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心: the system messages and the platform messages, one tab each.
 */
public class MessageActivity extends BaseActivity {
    private XTabLayout messageTab;
    private NoScrollViewPager messageViewpager;
    private ImageView messageBack;

    @Override
    protected int initLayout() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        messageTab = findViewById(R.id.message_xTab);
        messageViewpager = findViewById(R.id.message_Viewpager);
        messageBack = findViewById(R.id.message_back);
        messageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Index i in fragments and in titles must describe the same page: system messages first,
        // platform messages second.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ServerMessageFragment());
        fragments.add(new PlartformMessageFragment());
        List<String> titles = new ArrayList<>();
        titles.add("系统消息");
        titles.add("平台消息");
        messageViewpager.setAdapter(new MessageViewpagerAdapter(getSupportFragmentManager(), fragments, titles));
        // Called after setAdapter so the tabs can be built from the adapter's pages.
        messageTab.setupWithViewPager(messageViewpager);
    }
}
