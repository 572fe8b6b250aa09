/*
 * Displays one message's title, text and creation time straight from the intent extras; the back
 * icon closes the screen.
 */
package com.example.wangxuezhijia.activity.messageactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.base.BaseActivity;

/**
 * 消息详情: the "title", "context" and "createTime" of one message.
 */
public class MessageContentActivity extends BaseActivity {
    private TextView contentTitle, contentText, contentTime;
    private ImageView contentBack;

    @Override
    protected int initLayout() {
        return R.layout.activity_message_content;
    }

    @Override
    protected void initView() {
        contentTitle = findViewById(R.id.messageContent_title);
        contentText = findViewById(R.id.messageContent_text);
        contentTime = findViewById(R.id.messageContent_time);
        contentBack = findViewById(R.id.messageContent_back);
        contentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // A missing extra gives null, which TextView shows as empty text.
        contentTitle.setText(getIntent().getStringExtra("title"));
        contentText.setText(getIntent().getStringExtra("context"));
        contentTime.setText(getIntent().getStringExtra("createTime"));
    }
}
