/*
 * Reuses the inherited details web screen for a carousel item, copying its slideshow link into
 * platurl before that screen initialises.
 */
package com.example.wangxuezhijia.activity.webviewactivity;

import android.os.Bundle;

import com.example.wangxuezhijia.activity.detailsactivity.DetailsWebviewActivity;

/**
 * 轮播图页: the web page of the "slideshowurl" extra.
 */
public class SlideshowWebviewActivity extends DetailsWebviewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate; if slideshowurl is absent, getStringExtra gives null and
        // platurl is stored as null.
        getIntent().putExtra("platurl", getIntent().getStringExtra("slideshowurl"));
        super.onCreate(savedInstanceState);
    }
}
