/*
 * Points the inherited details web screen at a bundled service page by overwriting platurl before
 * the parent's onCreate.
 */
package com.example.wangxuezhijia.activity.webviewactivity;

import android.os.Bundle;

import com.example.wangxuezhijia.activity.detailsactivity.DetailsWebviewActivity;

/**
 * 客服中心: the app's own page from its assets.
 */
public class ServiceActivity extends DetailsWebviewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set ahead of super.onCreate, replacing any platurl the caller supplied.
        getIntent().putExtra("platurl", "file:///android_asset/service.html");
        super.onCreate(savedInstanceState);
    }
}
