/*
 * Shows a horizontal list of evaluated items fetched for the stored user id, and a WebView with
 * the page for the selected item. initData reads the user id from shared storage and asks
 * DetailsPresenter for the list. The success callback fills the adapter, loads a fixed score page
 * for the first item and installs a click listener. Each click copies the item's url and id into
 * fields and calls initSettings, which appends pid and id as query parameters and loads that page.
 * A WebChromeClient set once in onCreateView drives the progress bar for every load.
 */
package com.example.wangxuezhijia.fragment.detailsfragment;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.adapter.evaluatingadapter.HaveEvaluatingAdapter;
import com.example.wangxuezhijia.base.Base_MVP_Fragment;
import com.example.wangxuezhijia.bean.CollectBean;
import com.example.wangxuezhijia.bean.DetailsBean;
import com.example.wangxuezhijia.bean.HaveNeviewBean;
import com.example.wangxuezhijia.bean.OrderListBean;
import com.example.wangxuezhijia.bean.ShareBean;
import com.example.wangxuezhijia.bean.VerifyCollectBean;
import com.example.wangxuezhijia.mvp.presenter.DetailsPresenter;
import com.example.wangxuezhijia.mvp.view.DetailsView_Interface;
import com.example.wangxuezhijia.utils.SpStorage;

import java.util.List;

public class HaveFragment extends Base_MVP_Fragment<DetailsView_Interface, DetailsPresenter> {
    /**
     * Gets its adapter in the presenter callback, not in initView.
     */
    private RecyclerView haveRecyclerview;
    /**
     * Horizontal manager made in initView and attached only once the list arrives.
     */
    private LinearLayoutManager linearLayoutManager;
    private WebView haveWeb;
    /**
     * Page address of the last clicked item; null until the first click.
     */
    private String url;
    /**
     * Id of the last clicked item, sent as the id query parameter by initSettings.
     */
    private int id;
    private ProgressBar havePro;
    /**
     * User id read from storage in initData; sent as the pid query parameter in both load paths.
     */
    private String pid;

    @Override
    public DetailsPresenter initPresenter() {
        return new DetailsPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; views are bound before initWebview touches haveWeb.
        View view = View.inflate(getActivity(), getLayoutId(), null);
        initView(view);
        initWebview();
        return view;
    }


    /**
     * Loads the clicked item's page, so url and id must already be set by the click handler. For
     * url "U", pid "7" and id 3 the request is "U?pid=7&id=3". The WebViewClient is not replaced
     * here, so whichever of initWebview or initSettingId set it last stays in effect.
     */
    private void initSettings(String pid) {
        WebSettings webSettings = haveWeb.getSettings();
        webSettings.setTextZoom(100);
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(true);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        //混合加载
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // This later call leaves network images unblocked for the load below.
        webSettings.setBlockNetworkImage(false);
        // Hardware layer here, while initSettingId uses no layer.
        haveWeb.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        StringBuilder builder = new StringBuilder();
        builder.append(url);
        builder.append("?pid=");
        builder.append(pid);
        builder.append("&id=");
        builder.append(id);
        haveWeb.loadUrl(builder.toString());
    }


    /**
     * Runs from onCreateView right after initView, so haveWeb is bound. A plain WebViewClient
     * keeps link navigation inside this WebView.
     */
    private void initWebview() {
        //WebView加载web资源
        haveWeb.setWebViewClient(new WebViewClient());
        haveWeb.requestFocus();
        haveWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                //WebView加载的时候，调用该函数，所以通过这个函数，就可以知道H5资源的加载
                //进度了，然后可以在加载过程中，给用户展现一个进度条
                havePro.setVisibility(View.VISIBLE);
                havePro.setProgress(newProgress);
                // The bar is shown on every progress update and hidden only when a load reports
                // 100.
                if (newProgress == 100) {
                    havePro.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Loads the first item's page from a fixed score address. Its id parameter shadows the field,
     * so the field id stays unchanged. Callers must be on API 21 or higher, which initData checks.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initSettingId(int id) {

        WebSettings webSettings = haveWeb.getSettings();
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setTextZoom(100);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        //混合加载
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setBlockNetworkImage(false);
        // Replaces the client from initWebview; later loads, including those from initSettings,
        // use this one.
        haveWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels that load instead of proceeding.
                handler.cancel();
            }
        });

        haveWeb.setLayerType(View.LAYER_TYPE_NONE, null);
        StringBuilder builder = new StringBuilder();
        builder.append("https://news.example/app/html/score.html");
        builder.append("?pid=");
        builder.append(pid);
        builder.append("&id=");
        builder.append(id);
        String s = builder.toString();

        /*默认加载第一个id*/
        haveWeb.loadUrl(s);
        Log.e("www", "默认id" + s);
    }

    @Override
    protected void initView(View view) {
        haveRecyclerview = view.findViewById(R.id.haveNeview_recyclerview);
        havePro = view.findViewById(R.id.have_progress);
        haveWeb = view.findViewById(R.id.have_web);
        // Horizontal and not reversed; set on the RecyclerView only in the success callback.
        linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
    }

    @Override
    protected void initData() {
        // pid comes from key "id" in the "userInfo" store; it is read before the request and
        // reused by both load paths.
        pid = SpStorage.getStringValue(getActivity(), "userInfo", "id");
        // Only haveneviewSuccess acts; every other callback is empty, so a failure leaves the list
        // and page blank.
        presenter.getHaveNeview(pid, new DetailsView_Interface() {
            @Override
            public void haveneviewSuccess(List<HaveNeviewBean> beans) {
                final HaveEvaluatingAdapter haveEvaluatingAdapter = new HaveEvaluatingAdapter(getActivity(), beans);
                // A new adapter is made for each successful response and replaces the old one.
                haveRecyclerview.setLayoutManager(linearLayoutManager);
                haveRecyclerview.setAdapter(haveEvaluatingAdapter);
                /*默认加载第一个id*/
                if (!beans.isEmpty()) {
                    int firstId = beans.get(0).getId();

                    // On devices below API 21 the first item is not auto-loaded, and a click is
                    // needed.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        initSettingId(firstId);
                    }
                }

                haveEvaluatingAdapter.setOnHaveEvaluatingClick(new HaveEvaluatingAdapter.OnHaveEvaluatingClick() {
                    @Override
                    public void onHaveClick(View view, int position) {
                        // Reads from the response list captured by this callback, so position must
                        // index it.
                        HaveNeviewBean haveNeviewBean = beans.get(position);
                        url = haveNeviewBean.getUrl();
                        id = haveNeviewBean.getId();

                        // Marks the chosen row and redraws every row so the selection shows.
                        haveEvaluatingAdapter.setPosition(position);
                        haveEvaluatingAdapter.notifyDataSetChanged();
                        // Uses the fields just set, so url and id must be assigned before this
                        // call.
                        initSettings(pid);
                        Log.e("www", "" + url);
                    }
                });
            }

            @Override
            public void detailsSuccess(DetailsBean bean) {

            }

            @Override
            public void shareSuccess(ShareBean bean) {

            }

            @Override
            public void detailsFailture(Throwable e) {

            }

            @Override
            public void verifyCollectSuccess(VerifyCollectBean bean) {

            }

            @Override
            public void insertCollectSuccess(CollectBean bean) {

            }



            @Override
            public void userRecortSuccess(CollectBean bean) {

            }

            @Override
            public void orderListSuccess(OrderListBean bean) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_have;
    }
}
