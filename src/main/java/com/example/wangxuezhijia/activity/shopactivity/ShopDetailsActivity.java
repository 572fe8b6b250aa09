/*
 * Shows one goods item from the mall: its name, price in points, stock, a banner of its images and
 * its HTML description in a WebView, all taken from the launching intent's extras. initData reads
 * the token and runs initRefresh, which needs the views from initView and reads the extras before
 * it builds the banner and the WebView. The user's points are fetched through the presenter and
 * kept in integral, which the exchange button hands to ConAlertUtils together with the price,
 * stock and id. EventBus events either close the screen or lower the displayed stock after an
 * exchange.
 */
package com.example.wangxuezhijia.activity.shopactivity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.webviewactivity.ServiceActivity;
import com.example.wangxuezhijia.base.Base_MVP_Activity;
import com.example.wangxuezhijia.bean.QueryIntegralBean;
import com.example.wangxuezhijia.custombean.ExchangeShopBean;
import com.example.wangxuezhijia.custombean.FinishShopAndDetailsActivityBean;
import com.example.wangxuezhijia.mvp.presenter.ShopDetailsPresenter;
import com.example.wangxuezhijia.mvp.view.ShopDetailsView_Interface;
import com.example.wangxuezhijia.utils.ConAlertUtils;
import com.example.wangxuezhijia.utils.SpStorage;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopDetailsActivity extends Base_MVP_Activity<ShopDetailsView_Interface, ShopDetailsPresenter> implements View.OnClickListener {

    private Banner shopDetailsBanner;
    private TextView shopDetailsName;
    private TextView shopDetailsIntegral;
    private TextView shopDetailsInventory;
    private TextView shopService;
    private TextView shopIntegral;
    private RelativeLayout shopRelative;
    private ImageView shopDetailsBack;
    private String shopName;
    private String shopDetails;
    /**
     * Comma-separated image URLs from the intent, split into banner pages in initRefresh.
     */
    private String images;
    /**
     * Price in points; -1 when the intent lacks "price".
     */
    private int shopPrice;
    /**
     * Stock shown to the user. It starts from the intent extra (-1 if absent) and is replaced
     * after each ExchangeShopBean event.
     */
    private int shopInventory;
    private String token;
    /**
     * Points from the last successful query. It stays 0 until one succeeds, and that 0 is what the
     * exchange dialog receives if the button is tapped earlier.
     */
    private int integral;
    private ProgressBar shopProgress;
    private WebView shopWeb;
    private Uri uri;
    private int goodsId;

    @Override
    public ShopDetailsPresenter initPresenter() {
        return new ShopDetailsPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        token = SpStorage.getStringValue(this, "userInfo", "token");
        initRefresh();
    }


    /**
     * Only calls super and does not call setIntent, so getIntent keeps returning the original
     * intent and the displayed goods do not change.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * The cached points from the "exchangShopDetailsBean" preferences are shown at once. The
     * query's success callback writes to the same TextView, so whichever runs last decides the
     * text.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String integral = SpStorage.getStringValue(this, "exchangShopDetailsBean", "integral");
        initQueryIntegral();
        shopIntegral.setText("当前积分：" + integral);
    }

    /**
     * Missing int extras fall back to -1, which then displays as "-1积分" and "库存：-1".
     */
    private void initGetData() {
        Intent intent = getIntent();
        //商品名称
        shopName = intent.getStringExtra("name");
        //商品详情
        shopDetails = intent.getStringExtra("details");
        images = intent.getStringExtra("images");
        //商品价格
        shopPrice = intent.getIntExtra("price", -1);
        //商品库存
        shopInventory = intent.getIntExtra("inventory", -1);
        //商品id
        goodsId = intent.getIntExtra("goodsid", -1);

        shopDetailsName.setText(shopName);
        shopDetailsIntegral.setText(shopPrice + "积分");
        shopDetailsInventory.setText("库存：" + shopInventory);
    }

    /**
     * Builds the whole page from the extras read by initGetData. That call must come first because
     * images and shopDetails are used below.
     */
    private void initRefresh() {
        initGetData();
        initQueryIntegral();
        //轮播图
        List<String> strings = new ArrayList<String>();
        strings.clear();
        // images must be non-null here. For example, "a.jpg,b.jpg" gives a two-page banner, and a
        // string without commas gives one page.
        String[] imageArray = images.split(",");
        for (int i = 0; i < imageArray.length; i++) {
            strings.add(imageArray[i]);
        }
        shopDetailsBanner.setImageLoader(new GlideImageLoader());
        shopDetailsBanner.setImages(strings);
        shopDetailsBanner.start();
        //商品图文
        initWebview();
        WebSettings settings = shopWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(true);
        settings.setTextSize(WebSettings.TextSize.SMALLER);
        settings.setTextZoom(100);
        settings.setBlockNetworkImage(false);
        shopWeb.setLayerType(View.LAYER_TYPE_NONE, null);
        // MIXED_CONTENT_ALWAYS_ALLOW exists from API 21, but this check applies it only from API
        // 22 up, so API 21 keeps the WebView default.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // A null base URL gives the HTML no origin to resolve relative links against, so images in
        // the description need absolute URLs.
        shopWeb.loadDataWithBaseURL(null, shopDetails, "text/html", "UTF-8", null);
    }

    /**
     * A plain WebViewClient keeps link navigation inside this WebView instead of handing it to an
     * external browser. The chrome client drives the progress bar.
     */
    private void initWebview() {
        shopWeb.setWebViewClient(new WebViewClient());
        shopWeb.requestFocus();

        shopWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is made visible on every update and hidden only at exactly 100, so a
                // load that stops early leaves it showing.
                shopProgress.setVisibility(View.VISIBLE);
                shopProgress.setProgress(newProgress);
                if (newProgress == 100) {
                    shopProgress.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * This is the same close event that ShopActivity subscribes to, so one post ends both screens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFinishNotify(FinishShopAndDetailsActivityBean finishShopAndDetailsActivityBean) {
        if (finishShopAndDetailsActivityBean != null) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getShopInventory(ExchangeShopBean exchangeShopBean) {
        if (exchangeShopBean != null) {
            //商品的兑换个数
            String shopNumber = exchangeShopBean.getShopNumber();
            // Both fields must be decimal integer strings, or parseInt throws on the main thread.
            // Example: stock "10", exchanged "3" shows "库存：7". The stored shopInventory takes
            // the new stock, so a later exchange starts from the stock shown.
            int number = Integer.parseInt(shopNumber);
            //商品库存
            String shopInventory = exchangeShopBean.getShopInventory();
            int inventory = Integer.parseInt(shopInventory);
            //需要展示的商品库存
            int shopInventorys = inventory - number;
            this.shopInventory = shopInventorys;
            shopDetailsInventory.setText("库存：" + shopInventorys);
        }
    }

    /**
     * On "success" this stores the points in integral for the exchange dialog and shows them as
     * "当前积分：" plus the number. Other results leave both unchanged.
     */
    private void initQueryIntegral() {
        presenter.getShopDetails(token, new ShopDetailsView_Interface() {
            @Override
            public void querySIntegralSuccess(QueryIntegralBean queryIntegralBean) {
                String result = queryIntegralBean.getResult();
                if ("success".equals(result)) {
                    integral = queryIntegralBean.getIntegral();
                    shopIntegral.setText("当前积分：" + integral);
                }
            }

            @Override
            public void queryIntegralFailture(Throwable e) {

            }
        });
    }

    /**
     * Registers with EventBus only after the views are found, so the stock and close handlers
     * cannot run before shopDetailsInventory exists. onDestroy unregisters.
     */
    @Override
    protected void initView() {
        shopDetailsBanner = findViewById(R.id.shopDetails_banner);
        shopDetailsName = findViewById(R.id.shop_details_name);
        shopDetailsIntegral = findViewById(R.id.shop_details_integral);
        shopDetailsInventory = findViewById(R.id.shop_details_inventory);
        shopService = findViewById(R.id.shop_service_text);
        shopIntegral = findViewById(R.id.shop_integral);
        shopRelative = findViewById(R.id.shop_Relative);
        shopDetailsBack = findViewById(R.id.shopDetails_back_image);
        shopProgress = findViewById(R.id.shop_progress);
        shopWeb = findViewById(R.id.shop_web);
        shopService.setOnClickListener(this);
        shopRelative.setOnClickListener(this);
        shopDetailsBack.setOnClickListener(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.shopDetails_back_image:
                finish();
                break;
            //兑换
            case R.id.shop_Relative:
                // Price and points each appear twice in the argument list. shopInventory is the
                // stock currently shown, already lowered by any earlier ExchangeShopBean event,
                // and integral is 0 if no points query has succeeded.
                ConAlertUtils.initExchange(this, shopPrice, integral, shopName, images, shopPrice, shopInventory, integral, goodsId);
                break;
            //客服
            case R.id.shop_service_text:
                Intent intent = new Intent(this, ServiceActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_shop_details;
    }

    //轮播图
    private class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // path is one URL string from the split images list built in initRefresh.
            Glide.with(ShopDetailsActivity.this).load(path).into(imageView);
        }
    }

}
