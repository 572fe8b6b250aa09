/*
 * Shows the points-mall screen: the user's avatar and nickname from the "userInfo" preferences,
 * their available points, a banner of promotions and a three-column grid of goods. Each of the
 * three loads goes through the presenter with its own anonymous ShopView_Interface, and in each
 * one only the callback for that request does any work. The views found in initView are used by
 * initData and by every callback, so initView must run first. Tapping a goods cell opens
 * ShopDetailsActivity with that item's fields as extras, and a FinishShopAndDetailsActivityBean
 * posted on EventBus closes this screen.
 */
package com.example.wangxuezhijia.activity.shopactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.adapter.otheradapter.ShopListAdapter;
import com.example.wangxuezhijia.base.Base_MVP_Activity;
import com.example.wangxuezhijia.bean.QueryIntegralBean;
import com.example.wangxuezhijia.bean.ShopBannerBean;
import com.example.wangxuezhijia.bean.ShopBean;
import com.example.wangxuezhijia.custombean.FinishShopAndDetailsActivityBean;
import com.example.wangxuezhijia.mvp.presenter.ShopPresenter;
import com.example.wangxuezhijia.mvp.view.ShopView_Interface;
import com.example.wangxuezhijia.utils.SpStorage;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopActivity extends Base_MVP_Activity<ShopView_Interface, ShopPresenter> {

    private Banner shopBanner;
    private ImageView shopHeadpicr;
    private TextView shopIntegral;
    private TextView shopName;
    private ImageView shopBack;
    private RecyclerView shopRecyclerview;
    private String head;
    private String nickname;
    /**
     * Last points value reported by the server; it is stored even when the result is not
     * "success", though it is only displayed on success.
     */
    private int integral;
    /**
     * Login token read from preferences in initData and sent with the points query; it stays null
     * until initData has run.
     */
    private String token;

    @Override
    public ShopPresenter initPresenter() {
        return new ShopPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Points and goods are requested again each time the screen returns to the foreground, so
     * changes made while away show up; the banner is loaded only once, in initData.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initUserIntegral();
        initShop();
    }

    @Override
    protected void initData() {
        // Read from the "userInfo" preferences file; the token must be loaded here before
        // initUserIntegral sends it.
        head = SpStorage.getStringValue(this, "userInfo", "head");
        nickname = SpStorage.getStringValue(this, "userInfo", "nickname");
        token = SpStorage.getStringValue(this, "userInfo", "token");
        //用户头像
        Glide.with(this).load(head).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(shopHeadpicr);
        //用户昵称
        shopName.setText(nickname);
        //查询积分以及商品
        initUserIntegral();
        initBanner();
        initShop();
    }

    /**
     * Runs on the main thread because finish() acts on the activity, and any non-null event closes
     * the screen. ShopDetailsActivity subscribes to the same event type, so a single post closes
     * both screens while they are registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFinishNotify(FinishShopAndDetailsActivityBean finishShopAndDetailsActivityBean) {
        if (finishShopAndDetailsActivityBean != null) {
            finish();
        }
    }

    /**
     * Requests the goods list and binds it to the RecyclerView. If the result is not "success", or
     * the list is null or empty, the grid keeps whatever adapter it already had.
     */
    private void initShop() {
        presenter.getShop(new ShopView_Interface() {
            @Override
            public void shopSuccess(ShopBean shopBean) {
                String result = shopBean.getResult();
                // Three goods per row.
                GridLayoutManager layoutManager = new GridLayoutManager(ShopActivity.this, 3);
                if ("success".equals(result)) {
                    List<ShopBean.DataBean.ListBean> list = shopBean.getData().getList();
                    if (list != null && list.size() > 0) {
                        ShopListAdapter shopListAdapter = new ShopListAdapter(ShopActivity.this, list);
                        shopRecyclerview.setLayoutManager(layoutManager);
                        shopRecyclerview.setAdapter(shopListAdapter);
                        shopListAdapter.setOnshopItemClickListener(new ShopListAdapter.onShopItemClickListener() {
                            @Override
                            public void onShopClick(View v, int position) {
                                // position indexes the same list that was handed to the adapter,
                                // so the clicked cell and the extras refer to one item.
                                ShopBean.DataBean.ListBean dataBean = list.get(position);
                                //商品名称
                                String name = dataBean.getName();
                                //商品价格
                                int price = dataBean.getPrice();
                                //库存
                                int inventory = dataBean.getInventory();
                                //商品详情
                                String details = dataBean.getDetails();
                                //商品图片
                                String images = dataBean.getImages();
                                //商品id
                                int goodsId = dataBean.getGoodsId();
                                // Extra keys must match the ones ShopDetailsActivity reads; the id
                                // key is the lower-case "goodsid".
                                Intent intent = new Intent(ShopActivity.this, ShopDetailsActivity.class);
                                intent.putExtra("name", name);
                                intent.putExtra("price", price);
                                intent.putExtra("inventory", inventory);
                                intent.putExtra("details", details);
                                intent.putExtra("images", images);
                                intent.putExtra("goodsid", goodsId);
                                startActivity(intent);
                            }
                        });
                    }
                }
            }

            @Override
            public void shopFailture(Throwable e) {

            }

            @Override
            public void querySIntegralSuccess(QueryIntegralBean queryIntegralBean) {

            }

            @Override
            public void shopBannerSuccess(ShopBannerBean shopBannerBean) {

            }
        });
    }

    /**
     * Queries the user's points with the stored token and writes "可用积分：" plus the number, so 120
     * shows as "可用积分：120". A null bean or a non-success result leaves the text unchanged.
     */
    private void initUserIntegral() {
        presenter.getQueryIntegral(token, new ShopView_Interface() {
            @Override
            public void shopSuccess(ShopBean shopBean) {

            }

            @Override
            public void shopFailture(Throwable e) {

            }

            @Override
            public void querySIntegralSuccess(QueryIntegralBean queryIntegralBean) {
                if (queryIntegralBean != null) {
                    String result = queryIntegralBean.getResult();
                    integral = queryIntegralBean.getIntegral();
                    if ("success".equals(result)) {
                        shopIntegral.setText("可用积分：" + integral);
                    }
                }
            }

            @Override
            public void shopBannerSuccess(ShopBannerBean shopBannerBean) {

            }
        });
    }

    /**
     * Loads the banner entries. The Banner starts only when at least one entry arrives, and the
     * raw DataBean objects are passed as the images, which GlideImageLoader below unpacks.
     */
    private void initBanner() {
        presenter.getShopBanner(new ShopView_Interface() {
            @Override
            public void shopSuccess(ShopBean shopBean) {

            }

            @Override
            public void shopFailture(Throwable e) {

            }

            @Override
            public void querySIntegralSuccess(QueryIntegralBean queryIntegralBean) {

            }

            @Override
            public void shopBannerSuccess(ShopBannerBean shopBannerBean) {
                List<ShopBannerBean.DataBean> dataBeans = shopBannerBean.getData();
                if (dataBeans != null && dataBeans.size() > 0) {
                    shopBanner.setImageLoader(new GlideImageLoader());
                    shopBanner.setImages(dataBeans);
                    shopBanner.start();
                }
            }
        });
    }

    /**
     * Finds every view the rest of the class uses and registers with EventBus. The registration is
     * paired with unregister in onDestroy, so a finished activity stops receiving events.
     */
    @Override
    protected void initView() {
        shopBanner = findViewById(R.id.shop_banner);
        shopHeadpicr = findViewById(R.id.shop_headpic);
        shopIntegral = findViewById(R.id.shop_jifen_text);
        shopName = findViewById(R.id.shop_name);
        shopBack = findViewById(R.id.shop_back_image);
        shopRecyclerview = findViewById(R.id.shop_recyclerview);
        shopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_shop;
    }


    //轮播图
    private class GlideImageLoader extends ImageLoader {

        /**
         * path is one ShopBannerBean.DataBean from initBanner, and its litpic URL is loaded into
         * the page. Any failure, such as a different object type, is swallowed and that page stays
         * blank.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            try {
                ShopBannerBean.DataBean dataBean = (ShopBannerBean.DataBean) path;
                String litpic = dataBean.getLitpic();
                Glide.with(ShopActivity.this).load(litpic).into(imageView);
            } catch (Exception e) {
            }
        }
    }
}
