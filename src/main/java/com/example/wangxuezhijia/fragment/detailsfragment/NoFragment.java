/*
 * Shows an HTML fragment received over EventBus in a WebView with a progress bar. initView binds
 * the views and registers for events. getDetails takes any String posted to the default bus, makes
 * each img tag fit the width and loads the result as a page. initData only applies WebView
 * settings and loads nothing, so content appears only when a String event arrives; onDestroy
 * unregisters.
 */
package com.example.wangxuezhijia.fragment.detailsfragment;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoFragment extends BaseFragment {
    private TextView neviewText;
    private WebView noWeb;
    private String details;
    private ProgressBar noProgress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the views and registers before initWebview sets the clients.
        View view = View.inflate(getActivity(), getLayoutId(), null);
        initView(view);
        initWebview();
        return view;
    }

    @Override
    protected void initView(View view) {
        neviewText = view.findViewById(R.id.neview_text);
        noProgress = view.findViewById(R.id.no_progress);
        noWeb = view.findViewById(R.id.no_web);
        // Registered in the first initView and unregistered in onDestroy; a view made again
        // without onDestroy keeps that one registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registered after noWeb is bound, so an event delivered from here on finds it set.
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Subscribes to plain String events on the main thread, so any String posted to the default
     * bus lands here. The subscription is not sticky, so Strings posted before registration are
     * not delivered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDetails(String html) {
        // Null base URL and no history URL; the rewritten HTML is loaded as text/html in UTF-8.
        noWeb.loadDataWithBaseURL(null, getNewHtmlText(html), "text/html", "UTF-8", null);
        Log.e("ddd", "未平测详情：" + html);

    }


    @Override
    protected void initData() {
        // Only settings are applied here; the content comes from getDetails.
        initSettingID();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in initView so the bus stops holding this fragment.
        EventBus.getDefault().unregister(this);
    }


    private void initWebview() {
        //WebView加载web资源
        noWeb.setWebViewClient(new WebViewClient());
        noWeb.requestFocus();
        noWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                //WebView加载的时候，调用该函数，所以通过这个函数，就可以知道H5资源的加载
                //进度了，然后可以在加载过程中，给用户展现一个进度条
                noProgress.setVisibility(View.VISIBLE);
                noProgress.setProgress(newProgress);
                // The bar is hidden only once a load reports 100.
                if (newProgress == 100) {
                    noProgress.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initSettingID() {

        WebSettings webSettings = noWeb.getSettings();
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放到屏幕的大小
        // Single-column layout reflows content to the view width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        //设置H5字体大小
        webSettings.setTextSize(WebSettings.TextSize.SMALLER);
        webSettings.setTextZoom(100);


        //混合加载
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setBlockNetworkImage(false);

        noWeb.setLayerType(View.LAYER_TYPE_NONE, null);


    }


    //-------------------------去除已知的webview图片横向过宽（更改前端）----------------------------
    /**
     * 去掉图片的宽度，根据当前设备自适应
     */
    public String getNewHtmlText(String html) {
        // Rewrites every "<img" occurrence with an inline style that makes images block-level and
        // no wider than their container. For example, '<img src=a>' becomes '<img style="display:
        // block;max-width:100%;" src=a>'. Text without img tags comes back unchanged.
        return html.replace("<img", "<img style=\"display: block;max-width:100%;\"");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_no;
    }
}
