/*
 * Shows a paged, pull-to-refresh list of education items for one category id, starting at 12, and
 * opens a clicked item's url in DetailsWebviewActivity. initView wires the RecyclerView, adapter
 * and SmartRefreshLayout, and initData requests page 1. Refresh resets page to 1 and load-more
 * increments it, each after a one second delay. All requests go through initFamilyList with ten
 * items per page. A TabIntentEventBus event swaps the category id and reloads page 1, and the
 * response handler replaces the list on page 1 and appends on later pages.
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
import com.example.wangxuezhijia.adapter.educationadapter.FamilyListAdapter;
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
 * 家教fragment的页面
 */
public class FamilyFragment extends Base_MVP_Fragment<V_Eduucation_Interface, P_Education> {

    private RecyclerView mFamilyRecyclerview;
    private FamilyListAdapter familyListAdapter;
    private SmartRefreshLayout mSmartRefresh;
    /**
     * Category id sent with each request; 12 until a tab event changes it.
     */
    private int idPosition = 12;
    /**
     * Holds only the latest response's list.
     */
    private List<EducationListBean.DataBean.ListBean> mList;
    /**
     * Current page, counting from 1; reset by refresh and tab events, raised by load-more.
     */
    private int page = 1;
    /**
     * Made when the fragment is constructed and bound to that thread's looper; runs the delayed
     * refresh and load-more work.
     */
    Handler handler = new Handler();

    @Override
    public P_Education initPresenter() {
        return new P_Education();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the application context and no parent.
        View view = View.inflate(AppliactionUtils.getApp(), getLayoutId(), null);
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The check avoids registering the same instance twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded so an instance that was never registered is not unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void intentTabId(TabIntentEventBus tabIntentEventBus) {
        if (tabIntentEventBus == null) return;
        // Page resets first so the new category starts from its first page and the response
        // replaces the list.
        page = 1;
        idPosition = tabIntentEventBus.getTabId();
        initFamilyList(idPosition, page);
    }


    /**
     * ID为12代表的是 家教 Fragment的页面
     *
     * @param page
     */
    private void initFamilyList(int idPosition, int page) {
        // Page size is fixed at 10. The parameters shadow the fields, so the callback sees the
        // page this request was made for, not the field's later value.
        presenter.getEducationList(idPosition, page, 10, new V_Eduucation_Interface() {
            @Override
            public void educationListSuccess(EducationListBean educationListBean) {

                if (educationListBean == null) return;
                // Any result other than "success" leaves the list untouched, as do a null body and
                // a null list.
                if (!"success".equals(educationListBean.getResult())) return;

                mList = educationListBean.getData().getList();

                if (mList == null) return;
                // Page 1 replaces the data and re-enables load-more after an earlier no-more-data
                // state.
                if (page == 1) {
                    familyListAdapter.setNewData(mList);
                    mSmartRefresh.setNoMoreData(false);
                } else {
                    // For example, on page 3 an empty list marks no more data; otherwise the rows
                    // are appended together with the total.
                    if (mList.size() == 0) {
                        mSmartRefresh.finishLoadMoreWithNoMoreData();
                    } else {
                        familyListAdapter.addData(mList, educationListBean.getData().getTotal());
                    }
                }

            }

            // Failures are ignored, so the list keeps what it had.
            @Override
            public void educationListFailture(Throwable throwable) {

            }
        });
    }

    @Override
    protected void initView(View view) {
        /*初始化smartRefreshLayout*/
        mSmartRefresh = view.findViewById(R.id.family_smartRefresh);
        /*初始化familyRecyclerview*/
        mFamilyRecyclerview = view.findViewById(R.id.family_rv_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppliactionUtils.getApp(), RecyclerView.VERTICAL, false);
        mFamilyRecyclerview.setLayoutManager(linearLayoutManager);
        familyListAdapter = new FamilyListAdapter(AppliactionUtils.getApp());
        mFamilyRecyclerview.setAdapter(familyListAdapter);

        // The listener receives the adapter's list, and the clicked row's url is passed as the
        // "platurl" extra.
        familyListAdapter.setOnEduItemClickListener(new FamilyListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<EducationListBean.DataBean.ListBean> list) {
                String urlInfo = list.get(position).getUrl();
                Intent intent = new Intent(getActivity(), DetailsWebviewActivity.class);
                intent.putExtra("platurl", urlInfo);
                startActivity(intent);
            }
        });

        /*smartReFresh的刷新和加载的回调监听*/
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // After one second, page goes back to 1 and page 1 is requested. finishRefresh
                // runs right after the request is issued, not when the response arrives.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        initFamilyList(idPosition, page);
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // After one second, page goes up by one (for example 1 to 2) before the request.
                // finishLoadMore likewise does not wait for the response.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        initFamilyList(idPosition, page);
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);
            }
        });
    }

    @Override
    protected void initData() {
        // The first load uses the current idPosition and page: 12 and 1, unless a tab event came
        // first.
        initFamilyList(idPosition, page);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_family;
    }
}
