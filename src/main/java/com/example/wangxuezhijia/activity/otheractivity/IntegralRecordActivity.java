/*
 * Shows the user's points balance and a paged record of point changes, with pull-to-refresh,
 * load-more and a button that opens the shop. The balance is requested in initData and again in
 * every onResume. Each balance response writes the value into the stored user info before its
 * result is checked. The record list goes through initIntegral at 10 rows per page, and the
 * refresh, load-more and failure paths all share the page field. The activity registers with
 * EventBus in initView and unregisters in onDestroy, so that a FinishShopAndDetailsActivityBean
 * event closes it.
 */
package com.example.wangxuezhijia.activity.otheractivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.shopactivity.ShopActivity;
import com.example.wangxuezhijia.adapter.otheradapter.IntegralAdapter;
import com.example.wangxuezhijia.base.Base_MVP_Activity;
import com.example.wangxuezhijia.bean.IntegralRecordBean;
import com.example.wangxuezhijia.bean.QueryIntegralBean;
import com.example.wangxuezhijia.custombean.FinishShopAndDetailsActivityBean;
import com.example.wangxuezhijia.mvp.presenter.IntrgralPresenter;
import com.example.wangxuezhijia.mvp.view.IntegralView_Interface;
import com.example.wangxuezhijia.utils.SpStorage;
import com.example.wangxuezhijia.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralRecordActivity extends Base_MVP_Activity<IntegralView_Interface, IntrgralPresenter> implements View.OnClickListener {

    private RecyclerView integralRecy;
    private LinearLayoutManager linearLayoutManager;
    private IntegralAdapter integralAdapter;
    private SmartRefreshLayout integralRefresh;
    /**
     * 1-based number of the last requested record page; refresh sets it to 1, and load-more raises
     * it before the request.
     */
    private int page = 1;
    Handler handler = new Handler();
    private ImageView integralBack, integralGone;
    /**
     * Holds only the page most recently received, because each success response overwrites it; it
     * is not the full set of rows shown.
     */
    private List<IntegralRecordBean.IntegralBean.ListBean> list;
    private String token;
    private TextView priceText, duiHuanText;

    @Override
    public IntrgralPresenter initPresenter() {
        return new IntrgralPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the balance each time the activity comes to the foreground, including on return
        // from the shop screen opened by the exchange button.
        presenter.getQueryIntegral(token, new IntegralView_Interface() {

            @Override
            public void queryIntegralSuccess(QueryIntegralBean bean) {
                    String result = bean.getResult();
                    String errMsg = bean.getErrMsg();
                    int integral = bean.getIntegral();
                    //把数据存到缓存
                    SpStorage.setStringValue(IntegralRecordActivity.this, "userInfo", "integral", integral + "");
                    if ("success".equals(result)) {
                        priceText.setText(integral + "");

                    } else {
                        ToastUtils.showShort(IntegralRecordActivity.this, errMsg);
                    }


            }

            @Override
            public void integralSuccess(IntegralRecordBean bean) {

            }

            @Override
            public void integralFailture(Throwable e) {

            }
        });
    }

    @Override
    protected void initData() {
        token = SpStorage.getStringValue(IntegralRecordActivity.this, "userInfo",
                "token");
        initIntegral(page);
        // Same balance handling as in onResume, sent right after the first record page is
        // requested.
        presenter.getQueryIntegral(token, new IntegralView_Interface() {

            @Override
            public void queryIntegralSuccess(QueryIntegralBean bean) {
                String result = bean.getResult();
                String errMsg = bean.getErrMsg();
                int integral = bean.getIntegral();
                //把数据存到缓存
                SpStorage.setStringValue(IntegralRecordActivity.this, "userInfo", "integral", integral + "");
                if ("success".equals(result)) {
                    priceText.setText(integral + "");

                } else {
                    ToastUtils.showShort(IntegralRecordActivity.this, errMsg);
                }


            }

            @Override
            public void integralSuccess(IntegralRecordBean bean) {

            }

            @Override
            public void integralFailture(Throwable e) {

            }
        });


    }

    /**
     * The page parameter is final so the callbacks can read it; it decides between replacing the
     * rows (page 1) and appending them (later pages).
     */
    private void initIntegral(final int page) {

        // Results other than "success" are ignored, leaving the rows and the empty-state view as
        // they are.
        presenter.getIntegral(token, page, 10, new IntegralView_Interface() {
            @Override
            public void integralSuccess(IntegralRecordBean bean) {

                if ("success".equals(bean.getResult())) {
                    list = bean.getIntegral().getList();
                    // An empty later page only ends the load-more and keeps the shown list.
                    if (list != null && (list.size() > 0 || page > 1)) {
                        if (page == 1) {
                            integralAdapter.setNewData(list);
                            // Clears a no-more-data state left by an earlier empty page, so
                            // load-more works again after a refresh.
                            integralRefresh.setNoMoreData(false);


                        } else {

                            if (list.size() == 0) {
                                // Load-more stays off until a page-1 response calls
                                // setNoMoreData(false).
                                integralRefresh.finishLoadMoreWithNoMoreData();
                            } else {
                                // Besides the new rows, the adapter also receives the total count
                                // reported by the server.
                                integralAdapter.addData(list, bean.getIntegral().getTotal());
                            }
                        }
                        // Any page but an empty first one hides the empty-state view; an empty
                        // first page shows it.
                        integralGone.setVisibility(View.GONE);
                    } else {
                        integralGone.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void queryIntegralSuccess(QueryIntegralBean bean) {

            }

            @Override
            public void integralFailture(Throwable e) {
                ToastUtils.showShort(IntegralRecordActivity.this, "加载失败");
                // Checks the requested page but decrements the field; example: a load-more from 2
                // to 3 fails, the field returns to 2, and the next load-more requests 3 again. A
                // failed page-1 request leaves the field at 1.
                if (page > 1) {
                    IntegralRecordActivity.this.page--;
                }
            }
        });

    }

    @Override
    protected void initView() {
        integralRecy = findViewById(R.id.integral_Recyclerview);
        priceText = findViewById(R.id.price_text);
        duiHuanText = findViewById(R.id.duihuan_text);
        integralBack = findViewById(R.id.integral_back);
        integralGone = findViewById(R.id.integral_gone);
        integralRefresh = findViewById(R.id.integral_refresh);
        duiHuanText.setOnClickListener(this);
        integralBack.setOnClickListener(this);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        integralAdapter = new IntegralAdapter(this);
        integralRecy.setLayoutManager(linearLayoutManager);
        integralRecy.setAdapter(integralAdapter);
        //刷新
        integralRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Waits one second before requesting page 1; finishRefresh then runs right after
                // sending the request, not when its response arrives.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        initIntegral(page);
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });
        // 加载更多
        integralRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Incremented before the request; undone when the request fails, not when
                        // the page comes back empty.
                        page++;
                        initIntegral(page);
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);

            }
        });
        // 注册订阅者   register
        EventBus.getDefault().register(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.duihuan_text:
                // Opens the shop without finishing this screen; the balance refreshes in onResume
                // when the user comes back.
                startActivity(new Intent(IntegralRecordActivity.this, ShopActivity.class));
                break;
            case R.id.integral_back:
                finish();
                break;
        }
    }

    /**
     * Delivered on the main thread; any non-null event finishes this activity, whatever the
     * event's contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFinishNotify(FinishShopAndDetailsActivityBean message) {
        if (message!=null){
            finish();
        }
    }
    /**
     * Unregisters the subscriber that initView registered, so events posted after this point are
     * no longer delivered to this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregister
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_integral_record;
    }
}
