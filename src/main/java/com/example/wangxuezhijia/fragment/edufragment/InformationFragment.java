/*
 * Shows a paged list of education items for a category id, 1 by default, with pull-to-refresh and
 * load-more, and opens a clicked item's url in DetailsWebviewActivity. initView sets up the
 * RecyclerView, EducationListAdapter and SmartRefreshLayout listeners, and initData asks for page
 * 1. Every request goes through initEduList with ten items per page, and its callback replaces
 * rows on page 1 and appends them on later pages. A TabIntentEventBus event sets a new category id
 * and reloads from page 1. Refresh and load-more run after a one second delay on the handler.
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
import com.example.wangxuezhijia.adapter.educationadapter.EducationListAdapter;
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

/**
 * 志愿Fragment的页面
 */
public class InformationFragment extends Base_MVP_Fragment<V_Eduucation_Interface, P_Education> {


    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private EducationListAdapter mInforMationAdapter;
    /**
     * Category id used by refresh, load-more and tab events; starts at 1.
     */
    private int idPosition = 1;
    /**
     * Page counter starting at 1, shared by the refresh, load-more and tab-event paths.
     */
    private int page = 1;

    /**
     * Bound at construction to the constructing thread's looper; posts the delayed list actions.
     */
    Handler handler = new Handler();
    /**
     * Keeps only the most recent response list.
     */
    private List<EducationListBean.DataBean.ListBean> mList;


    @Override
    public P_Education initPresenter() {
        return new P_Education();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views and listeners are bound right away, before the adapter is ever filled.
        View view = View.inflate(getActivity(), getLayoutId(), null);
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration waits for onActivityCreated, and the check skips a repeat registration of
        // the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            // Unregisters only if registered, so an instance that was never registered is left
            // alone.
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void intentTabId(TabIntentEventBus tabIntentEventBus) {
        // A null event is ignored; otherwise the page resets and the new tab id is fetched from
        // page 1.
        if (tabIntentEventBus == null) return;
        page = 1;
        idPosition = tabIntentEventBus.getTabId();
        initEduList(idPosition, page);
    }

    private void initEduList(int idPosition, int page) {
        // Requests ten items. Inside the callback, page is this call's parameter, captured, so the
        // branch below reflects the requested page.
        presenter.getEducationList(idPosition, page, 10, new V_Eduucation_Interface() {
            @Override
            public void educationListSuccess(EducationListBean educationListBean) {

                if (educationListBean == null) return;
                // A null body, a non-"success" result or a null list all leave the adapter as it
                // is.
                if (!"success".equals(educationListBean.getResult())) return;
                mList = educationListBean.getData().getList();

                if (mList == null) return;
                // Page 1 swaps in the new rows and clears any no-more-data state left by earlier
                // paging.
                if (page == 1) {
                    mInforMationAdapter.setNewData(mList);
                    mSmartRefreshLayout.setNoMoreData(false);
                } else {
                    // A later page with zero items ends load-more; a non-empty one is appended,
                    // and the server total is passed along.
                    if (mList.size() == 0) {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        mInforMationAdapter.addData(mList, educationListBean.getData().getTotal());
                    }
                }
            }

            // Errors are not handled, so the list keeps its current rows.
            @Override
            public void educationListFailture(Throwable throwable) {

            }

        });
    }


    @Override
    protected void initView(View view) {
        mRecyclerView = view.findViewById(R.id.info_rv_list);
        mSmartRefreshLayout = view.findViewById(R.id.info_smart);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppliactionUtils.getApp(), RecyclerView.VERTICAL, false);
        mInforMationAdapter = new EducationListAdapter(AppliactionUtils.getApp());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mInforMationAdapter);


        mInforMationAdapter.setOnEduItemClickListener(new EducationListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<EducationListBean.DataBean.ListBean> list) {
                // The clicked row's url goes to DetailsWebviewActivity under the "platurl" key.
                String urlInfo = list.get(position).getUrl();
                Intent intent = new Intent(getActivity(), DetailsWebviewActivity.class);
                intent.putExtra("platurl", urlInfo);
                startActivity(intent);


            }
        });
        /*smartReFresh的刷新和加载的回调监听*/
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                /*1s之后相应的操作*/
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh resets to page 1; finishRefresh is called once the request is
                        // sent, without waiting for its response.
                        page = 1;
                        initEduList(idPosition, page);
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                /*1s之后相应的操作*/
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more advances the page (for example 2 to 3) and then requests it;
                        // finishLoadMore also runs without waiting for the response.
                        page++;
                        initEduList(idPosition, page);
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);
            }
        });

    }

    @Override
    protected void initData() {
        // The first request passes the literal 1 rather than idPosition, so it asks for category 1
        // even if a tab event set another id earlier.
        initEduList(1, page);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information;
    }
}
