/*
 * Shows a paged, pull-to-refresh list of education items for one category and opens a tapped
 * item's URL in DetailsWebviewActivity. initData asks for category 5, and TabIntentEventBus events
 * switch the category and restart at page 1. Refresh and load-more each wait 1000 ms on the
 * handler, then call initPolicyList with the shared idPosition and page fields. initPolicyList
 * requests ten items from P_Education and, on a "success" result, either replaces the adapter's
 * contents or appends the new page.
 */
package com.example.wangxuezhijia.fragment.edufragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.detailsactivity.DetailsWebviewActivity;
import com.example.wangxuezhijia.adapter.subjectadapter.PolicyListAdapter;
import com.example.wangxuezhijia.base.Base_MVP_Fragment;
import com.example.wangxuezhijia.bean.EducationListBean;
import com.example.wangxuezhijia.event.TabIntentEventBus;
import com.example.wangxuezhijia.mvp.presenter.p_education.P_Education;
import com.example.wangxuezhijia.mvp.view.V_Eduucation_Interface;
import com.example.wangxuezhijia.utils.AppliactionUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PolicyFragment extends Base_MVP_Fragment<V_Eduucation_Interface, P_Education> {

    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Items from the most recent successful response only.
     */
    private List<EducationListBean.DataBean.ListBean> mList;
    private PolicyListAdapter policyListAdapter;
    /**
     * 1-based page for the next request; set back to 1 on refresh or tab change and raised by one
     * before each load-more.
     */
    private int page = 1;
    /**
     * Category 5, the one initData loads, until a tab event changes it; a pull-to-refresh or
     * load-more before any tab event stays in that category.
     */
    private int idPosition = 5;
    /**
     * Bound to the Looper of the thread that constructs the fragment; runs the delayed list
     * requests there.
     */
    Handler handler = new Handler();


    @Override
    public P_Education initPresenter() {
        return new P_Education();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_policy;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the application context and a null root, then wires the views before
        // returning them.
        View view = View.inflate(AppliactionUtils.getApp(), getLayoutId(), null);
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //反注册EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 接收父fragment传递的 tabId
     *
     * @param intent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void intentTabId(TabIntentEventBus intent) {
        // Runs on the main thread; the new category always starts again from page 1, so its first
        // response replaces the old list.
        if (intent != null) {
            idPosition = intent.getTabId();
            page = 1;
            initPolicyList(idPosition, page);
        }
    }

    /**
     * The parameters shadow the fields, and page is final so the callback checks the page this
     * call asked for; each request asks for 10 items.
     */
    private void initPolicyList(int idPosition, final int page) {
        presenter.getEducationList(idPosition, page, 10, new V_Eduucation_Interface() {
            @Override
            public void educationListSuccess(EducationListBean educationListBean) {
                if (educationListBean != null) {
                    // A null body, any result other than "success" or a null list changes nothing
                    // on screen.
                    if ("success".equals(educationListBean.getResult())) {
                        mList = educationListBean.getData().getList();
                        if (mList != null) {
                            // Page 1 swaps in the new items and clears the no-more-data state; an
                            // empty later page ends load-more, and a non-empty one is appended
                            // with the server's total.
                            if (page==1){
                                policyListAdapter.setNewData(mList);
                                mSmartRefreshLayout.setNoMoreData(false);
                            }else {
                                if (mList.size()==0){
                                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                                }else {
                                    policyListAdapter.addData(mList,educationListBean.getData().getTotal());
                                }
                            }
                        }
                    }
                }
            }

            // Errors are dropped silently; page is not changed back.
            @Override
            public void educationListFailture(Throwable e) {

            }
        });
    }


    @Override
    protected void initView(View view) {

        mRecyclerView = view.findViewById(R.id.policy_rv_list);
        mSmartRefreshLayout = view.findViewById(R.id.policy_smartRefresh);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppliactionUtils.getApp(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        policyListAdapter = new PolicyListAdapter(AppliactionUtils.getApp());
        mRecyclerView.setAdapter(policyListAdapter);

        policyListAdapter.setOnEduItemClickListener(new PolicyListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<EducationListBean.DataBean.ListBean> list) {
                // The adapter hands back its list and the tapped position; the URL is sent under
                // the key platurl.
                String url = list.get(position).getUrl();
                Intent intent = new Intent(getActivity(), DetailsWebviewActivity.class);
                intent.putExtra("platurl", url);
                startActivity(intent);
            }
        });

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // The request starts after 1000 ms, and finishRefresh is called once
                // initPolicyList returns, not from the success callback.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        initPolicyList(idPosition, page);
                        refreshLayout.finishRefresh();
                    }
                }, 1000);

            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Raised before the request, so after page 1 the first load-more fetches
                        // page 2 and the next fetches page 3.
                        page++;
                        initPolicyList(idPosition, page);
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);

            }
        });
    }

    @Override
    protected void initData() {
        // Passes the literal 5 rather than the field, so this first load asks for category 5 even
        // if idPosition has already changed.
        initPolicyList(5, page);
    }


}
