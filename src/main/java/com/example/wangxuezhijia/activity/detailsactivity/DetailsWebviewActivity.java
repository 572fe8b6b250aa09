/*
 * Shows the web page whose address arrives in the intent extra "platurl", with a progress bar and
 * a back button. initData reads the address and calls initWebview, which attaches the clients,
 * before initSettings, which configures the page settings and starts loading.
 */
package com.example.wangxuezhijia.activity.detailsactivity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.base.BaseActivity;

public class DetailsWebviewActivity extends BaseActivity implements  View.OnClickListener{


    private WebView webView;
    private ProgressBar progressBar;
    private String platurl;
    private ImageView webBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        platurl = getIntent().getStringExtra("platurl");
        Log.i("whq", platurl);
        // The clients are attached before initSettings calls loadUrl, so progress updates from the
        // very first load reach the bar.
        initWebview();
        initSettings();
    }


    private void initSettings() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setTextZoom(100);
        //1,支持手势缩放
        settings.setSupportZoom(true);

        //2，不阻塞网络图片
        settings.setBlockNetworkImage(false);

        //3，webview加载地址
        webView.loadUrl(platurl);

        //4，允许Https页面加载Http图片等被动内容
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        }

    }

    private void initWebview() {
        // A plain WebViewClient makes link navigation stay in this WebView instead of being handed
        // to an external browser.
        webView.setWebViewClient(new WebViewClient());


        webView.requestFocus();

        //显示进度条
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is made visible on every progress update and hidden at 100, so it
                // reappears for each new page load.
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {
        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progress);
        webBack = findViewById(R.id.web_back);

        webBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Back only closes this activity; it does not step back through the WebView's history.
        if (view.getId() == R.id.web_back){
            finish();
        }
    }
}
