/*
 * Points the inherited details web screen at a bundled asset page by overwriting platurl before
 * the parent's onCreate.
 */
package com.example.wangxuezhijia.activity.webviewactivity;

import android.os.Bundle;

import com.example.wangxuezhijia.activity.detailsactivity.DetailsWebviewActivity;

/**
 * 关于我们: the app's own page from its assets.
 */
public class AboutHomeActivity extends DetailsWebviewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // putExtra replaces any platurl the launching intent already carried.
        getIntent().putExtra("platurl", "file:///android_asset/about.html");
        super.onCreate(savedInstanceState);
    }
}
