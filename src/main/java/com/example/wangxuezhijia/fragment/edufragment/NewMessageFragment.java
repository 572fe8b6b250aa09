/*
 * Shows one paged list of education items in a pull-to-refresh RecyclerView and opens a tapped
 * item's URL in DetailsWebviewActivity. initData loads page 1 of category 7. A TabIntentEventBus
 * event switches the category and reloads from page 1. Pull-to-refresh reloads page 1, and
 * load-more asks for the next page, each 1000 ms after the gesture. Every load goes through
 * initEduList, which asks P_Education for ten items and either replaces the adapter's data (page
 * 1) or appends to it. The idPosition and page fields are the state that all three triggers read
 * and write.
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
import com.example.wangxuezhijia.adapter.messageadapter.NewMessageListAdapter;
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

public class NewMessageFragment extends Base_MVP_Fragment<V_Eduucation_Interface, P_Education> {

    private RecyclerView newRecyclerview;
    /**
     * Category id sent with every request; starts at 7 for initData and is replaced by each tab
     * event.
     */
    private int idPosition = 7;
    /**
     * Page number to request, 1-based: reset to 1 by a refresh or a tab change, and raised by one
     * before each load-more request.
     */
    private int page = 1;
    /**
     * Holds only the items of the latest successful response, not everything the adapter is
     * showing.
     */
    private List<EducationListBean.DataBean.ListBean> mList;
    private NewMessageListAdapter newMessageListAdapter;
    private SmartRefreshLayout mSmartRefresh;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Handler() binds to the Looper of the thread that constructs the fragment, so the delayed
     * refresh and load-more work runs on that thread.
     */
    Handler handler = new Handler();


    @Override
    public P_Education initPresenter() {
        return new P_Education();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with the application context and no parent, so the container's layout params
        // are not applied to the root; initView runs here because it needs the inflated children.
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
        // Delivered on the main thread, so the reload may touch views; resetting page to 1 makes
        // the new category replace the list instead of being appended to it.
        if (intent != null) {
            idPosition = intent.getTabId();
            page = 1;
            initEduList(idPosition, page);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_message;
    }

    @Override
    protected void initView(View view) {

        newRecyclerview = view.findViewById(R.id.new_recyclerview);
        mSmartRefresh = view.findViewById(R.id.newmessage_smartrefresh);


        linearLayoutManager = new LinearLayoutManager(AppliactionUtils.getApp(), LinearLayoutManager.VERTICAL, false);
        newRecyclerview.setLayoutManager(linearLayoutManager);

        newMessageListAdapter = new NewMessageListAdapter(AppliactionUtils.getApp());
        newRecyclerview.setAdapter(newMessageListAdapter);

        newMessageListAdapter.setOnEduItemClickListener(new NewMessageListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<EducationListBean.DataBean.ListBean> list) {
                // position indexes the list the adapter passes back; the URL travels under the key
                // platurl.
                String url = list.get(position).getUrl();
                Intent intent = new Intent(getActivity(), DetailsWebviewActivity.class);
                intent.putExtra("platurl", url);
                startActivity(intent);
            }
        });

        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // The request starts 1000 ms after the pull, and finishRefresh runs as soon as
                // initEduList returns rather than inside educationListSuccess.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        initEduList(idPosition, page);
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });

        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Raised before the request: after initData's page 1, the first load-more
                        // asks for page 2 and the next for page 3.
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
        // Loads page 1 of category 7 unless a tab event has already changed idPosition.
        initEduList(idPosition, page);
    }


    /**
     * Both parameters shadow the fields; page is final so the callback compares against the page
     * this request was made for, not a later value of the field.
     */
    private void initEduList(int idPosition, final int page) {
        presenter.getEducationList(idPosition, page, 10, new V_Eduucation_Interface() {
            @Override
            public void educationListSuccess(EducationListBean educationListBean) {
                if (educationListBean != null) {
                    // A null body, a result other than "success" or a null list leaves the adapter
                    // and the footer unchanged.
                    if ("success".equals(educationListBean.getResult())) {
                        mList = educationListBean.getData().getList();
                        if (mList != null) {
                            // Page 1 replaces the data and re-enables load-more; a later page that
                            // comes back empty marks the footer as having no more data, otherwise
                            // its items are appended together with the server's total.
                            if (page==1){
                                newMessageListAdapter.setNewData(mList);
                                mSmartRefresh.setNoMoreData(false);
                            }else {
                                if (mList.size()==0){
                                    mSmartRefresh.finishLoadMoreWithNoMoreData();
                                }else {
                                    newMessageListAdapter.addData(mList,educationListBean.getData().getTotal());
                                }
                            }
                        }
                    }
                }
            }

            // Failures are dropped: nothing is shown and page keeps the value it was requested
            // with.
            @Override
            public void educationListFailture(Throwable e) {

            }
        });
    }
}
