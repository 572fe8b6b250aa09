/*
 * Reuses the inherited details web screen for an ad, swapping the launch intent's ad link into
 * platurl before that screen sets itself up.
 */
package com.example.wangxuezhijia.activity.webviewactivity;

import android.os.Bundle;

import com.example.wangxuezhijia.activity.detailsactivity.DetailsWebviewActivity;

/**
 * 广告页: the web page of the "ad1url" extra.
 */
public class AD1WebviewActivity extends DetailsWebviewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the inherited setup already sees the rewritten extra; an
        // absent ad1url stores null.
        getIntent().putExtra("platurl", getIntent().getStringExtra("ad1url"));
        super.onCreate(savedInstanceState);
    }
}
