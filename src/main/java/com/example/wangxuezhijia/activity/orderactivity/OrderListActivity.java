/*
 * Lists the user's orders ten at a time, with pull-to-refresh and load-more. initData reads the
 * token and loads page 1. The refresh and load-more listeners each wait one second on the
 * main-thread handler, reset or advance the shared page field, and call initOrderList. Its
 * callback replaces the adapter data for page 1, appends later pages, ends load-more on an empty
 * later page, and shows the placeholder image when there is nothing to show.
 */
package com.example.wangxuezhijia.activity.orderactivity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.adapter.otheradapter.OrderListAdapter;
import com.example.wangxuezhijia.base.Base_MVP_Activity;
import com.example.wangxuezhijia.bean.OrderListBean;
import com.example.wangxuezhijia.mvp.presenter.OrderListPresenter;
import com.example.wangxuezhijia.mvp.view.OrderListView_Interface;
import com.example.wangxuezhijia.utils.SpStorage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class OrderListActivity extends Base_MVP_Activity<OrderListView_Interface,OrderListPresenter> {

    private ImageView orderBack;
    private RecyclerView orderRecyclerview;
    private OrderListAdapter orderListAdapter;
    private SmartRefreshLayout orderRefresh;
    private LinearLayoutManager linearLayoutManager;
    private String token;
    private List<OrderListBean.DataBean.ListBean> list;
    /**
     * Current page number: reset to 1 by refresh and increased by one on each load-more.
     */
    private int page = 1;
    /**
     * Total from the last successful response; a total of 0 sends the callback to the placeholder
     * branch.
     */
    private int total;
    private ImageView orderGone;
    /**
     * Created while the activity is built on the main thread, so the delayed runnables also run
     * there and can touch views and the page field.
     */
    Handler handler = new Handler();
    @Override
    protected int initLayout() {
        return R.layout.activity_order_list;
    }

    @Override
    public OrderListPresenter initPresenter() {
        return new OrderListPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    protected void initData() {
        token = SpStorage.getStringValue(this,"userInfo","token");
        initOrderList(page);
    }

    /**
     * The page parameter is final, so the callback sees the page this request was for and not the
     * field's later value. No request is made while the token is null.
     */
    private void initOrderList(final int page) {
        if(token != null) {
            presenter.getOrderList(token, page, 10, new OrderListView_Interface() {
                @Override
                public void orderListSuccess(OrderListBean orderListBean) {
                    if(orderListBean != null){
                        if("success".equals(orderListBean.getResult())){
                            // On a "success" result getData() must be non-null; the list and total
                            // taken from it decide every branch below.
                            list = orderListBean.getData().getList();
                            total = orderListBean.getData().getTotal();
                            // A first page with no items or a total of 0 shows the empty
                            // placeholder; an empty later page only ends the load-more.
                            if(list != null && (list.size() > 0 || page > 1) && total != 0){
                                //设置数据
                                if(page == 1){
                                    // Page 1 replaces all items and clears any no-more-data state
                                    // left by an earlier empty page, so load-more works again
                                    // after a refresh.
                                    orderListAdapter.setNewData(list);
                                    orderRefresh.setNoMoreData(false);
                                    orderGone.setVisibility(View.GONE);
                                }else{
                                    // Example: with total 25, pages 1 to 3 return 10, 10 and 5
                                    // items; page 4 returns none, and load-more is closed here.
                                    if(list.size() == 0){
                                        orderRefresh.finishLoadMoreWithNoMoreData();
                                    }else{
                                        //设置上拉加载的数据
                                        orderListAdapter.addData(list,total);

                                    }
                                }
                            }else{
                                //显示缺省图
                                orderGone.setVisibility(View.VISIBLE);

                            }
                           // A null list also shows the placeholder, the same way as the else
                           // branch above.
                           if(list == null){
                               orderGone.setVisibility(View.VISIBLE);
                           }
                        }
                    }
                }

                // A failed request leaves the list and the placeholder as they were.
                @Override
                public void orderListFailture(Throwable throwable) {

                }
            });
        }
    }

    @Override
    protected void initView() {
        orderRecyclerview = findViewById(R.id.order_recyclerview);
        orderRefresh = findViewById(R.id.order_refresh);
        orderGone = findViewById(R.id.order_gone_text);
        orderBack = findViewById(R.id.order_back_image);
        orderBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        orderListAdapter = new OrderListAdapter(this);
        orderRecyclerview.setLayoutManager(linearLayoutManager);
        orderRecyclerview.setAdapter(orderListAdapter);

        orderRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh waits one second, then resets page and requests page 1.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        //调用刷新接口的方法
                        initOrderList(page);
                        // finishRefresh runs right after the request is sent, so the spinner stops
                        // before the response arrives.
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });
        orderRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The field advances before the call, so each load-more asks for the next
                        // page. finishLoadMore also runs before the reply, and an empty later page
                        // then marks that there is no more data.
                        page++;
                        //调用上拉加载的数据
                        initOrderList(page);
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);
            }
        });
    }
}
