/*
 * Shows two paged lists of education entries, study resources and shares, as switchable tabs on
 * one screen, each list inside its own SmartRefreshLayout. Both lists load through the presenter's
 * getEducationList with that tab's category id, the shared page counter and a page size of 10.
 * Page 1 replaces the adapter's rows and later pages are appended. Tapping a tab shows a drop-down
 * popup, switches which list is visible, and fills the popup grid with that tab's categories from
 * getEducationTop; picking one stores its id and reloads page 1. Tapping a row opens
 * DetailsWebviewActivity with that row's url.
 */
package com.example.wangxuezhijia.activity.subactivity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.detailsactivity.DetailsWebviewActivity;
import com.example.wangxuezhijia.adapter.studyadapter.ShareListAdapter;
import com.example.wangxuezhijia.adapter.studyadapter.StudyShareAdapter;
import com.example.wangxuezhijia.adapter.studyadapter.StudyShareListAdapter;
import com.example.wangxuezhijia.base.Base_MVP_Activity;
import com.example.wangxuezhijia.bean.EducationListBean;
import com.example.wangxuezhijia.bean.EducationTopBean;
import com.example.wangxuezhijia.mvp.presenter.StudySharePresenter;
import com.example.wangxuezhijia.mvp.view.StudyShareView_Interface;
import com.example.wangxuezhijia.utils.AppliactionUtils;
import com.example.wangxuezhijia.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class StudyShareActivity extends Base_MVP_Activity<StudyShareView_Interface, StudySharePresenter> implements View.OnClickListener{

    /**
     * Holds the rows of the most recent list response, from whichever tab made the request, and is
     * overwritten by every response.
     */
    private List<EducationListBean.DataBean.ListBean> list;
    private View mDissmiss;
    private View mLine;
    private View mView;
    /**
     * The grid and popup fields are replaced on each showPopupWindow call, so they always refer to
     * the popup shown most recently.
     */
    private GridView popGridview;
    private PopupWindow popupWindow;
    private TextView resource;
    private ImageView resourceXia;
    private TextView share;
    private ShareListAdapter shareListAdapter;
    private RecyclerView shareRecyList;
    private SmartRefreshLayout shareRefresh;
    private ImageView shareXia;
    private ImageView studyBack;
    private RecyclerView studyRecyList;
    private SmartRefreshLayout studyRefresh;
    private StudyShareListAdapter studyShareListAdapter;
    /**
     * One page counter serves both lists. Opening a tab restarts it at 1 and reloads that tab's
     * list; refreshing, picking a category or loading more moves it for the shown list.
     */
    private int page = 1;
    /**
     * Category ids sent to getEducationList for the share and resource tabs. The defaults 2 and 10
     * are among the ids that each tab's popup filter keeps (2, 3, 4 and 10, 13, 14), and choosing
     * a popup item overwrites them.
     */
    private int shareId = 2;
    private int resourceId = 10;
    /**
     * Created on the main thread, so the delayed refresh and load-more runnables run there and can
     * touch views and adapters directly.
     */
    Handler handler = new Handler();

    @Override
    public StudySharePresenter initPresenter() {
        return new StudySharePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    /**
     * Loads the first resource page with the default resourceId of 10, so the resource tab has
     * content before any tab is tapped.
     */
    @Override
    protected void initData() {

        //学习资源列表数据
        initResourceList(page);

    }

    @Override
    protected void initView() {

        resource = (TextView) findViewById(R.id.resource_text);
        share = (TextView) findViewById(R.id.share_text);

        //刷新控件
        studyRefresh = (SmartRefreshLayout) findViewById(R.id.study_refresh);
        shareRefresh = (SmartRefreshLayout) findViewById(R.id.share_refresh);

        //列表
        studyRecyList = (RecyclerView) findViewById(R.id.sduty_recyclerview);
        shareRecyList = (RecyclerView) findViewById(R.id.share_recyclerview);

        //返回
        studyBack = (ImageView) findViewById(R.id.study_back_image);
        resourceXia = (ImageView) findViewById(R.id.resource_xia);
        shareXia = (ImageView) findViewById(R.id.share_xia);
        mView = findViewById(R.id.view);
        mLine = findViewById(R.id.line);

        //控件点击事件
        resource.setOnClickListener(this);
        share.setOnClickListener(this);
        studyBack.setOnClickListener(this);

        //布局
        LinearLayoutManager manager = new LinearLayoutManager(this);
        studyRecyList.setLayoutManager(manager);

        //适配器
        studyShareListAdapter = new StudyShareListAdapter(this);
        studyRecyList.setAdapter(studyShareListAdapter);

        LinearLayoutManager shareManager = new LinearLayoutManager(this);
        shareRecyList.setLayoutManager(shareManager);

        shareListAdapter = new ShareListAdapter(this);
        shareRecyList.setAdapter(shareListAdapter);


        //学习资源列表的下拉刷新和加载更多
        studyRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {

                // The request is issued only after a one-second delay, and finishRefresh is called
                // right after issuing it inside the same runnable.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Resetting to 1 makes initResourceList take its replace branch instead of
                        // appending.
                        page = 1;
                        initResourceList(page);

                        //结束刷新
                        refreshLayout.finishRefresh();

                    }
                }, 1000L);

            }
        });

        studyRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // The counter only advances here. After a load-more on one tab and a
                        // switch to the other tab, the tab click resets the counter to 1.
                        page++;
                        initResourceList(page);

                        refreshLayout.finishLoadMore();

                    }
                }, 1000L);

            }
        });

        //分享列表的下拉刷新和加载更多
        shareRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        page = 1;
                        initShareList(page);

                        //结束刷新
                        refreshLayout.finishRefresh();

                    }
                }, 1000L);

            }
        });

        shareRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Uses the same counter as the resource list, so it continues from
                        // wherever the last share request or tab reset left it.
                        page++;
                        initShareList(page);

                        refreshLayout.finishLoadMore();

                    }
                }, 1000L);

            }
        });

    }


    @Override
    public void onClick(View view) {

        // Each tab case repeats the same steps with the roles of the two tabs swapped: open the
        // popup, reload page 1, swap highlight colours and visibility, then fetch the categories.
        switch (view.getId()){
            case R.id.resource_text:

                // Runs before getEducationTop so that popGridview and popupWindow already exist
                // when the category callback sets the grid's adapter and click listener.
                showPopupWindow(mLine);
                page = 1;
                initResourceList(page);

                // The tapped tab gets colour #FF2571E2 and its arrow icon, and the other tab goes
                // back to #FF3D3D3D and loses its arrow.
                resource.setTextColor(Color.parseColor("#FF2571E2"));
                share.setTextColor(Color.parseColor("#FF3D3D3D"));
                resourceXia.setVisibility(View.VISIBLE);
                shareXia.setVisibility(View.GONE);
                studyRecyList.setVisibility(View.VISIBLE);
                shareRecyList.setVisibility(View.GONE);
                shareRefresh.setVisibility(View.GONE);
                studyRefresh.setVisibility(View.VISIBLE);

                // The full category list is fetched again on every tab tap. This anonymous view
                // only implements studyShareSuccess; its other two callbacks do nothing.
                presenter.getEducationTop(new StudyShareView_Interface() {
                    @Override
                    public void studyShareSuccess(EducationTopBean bean) {

                        List<EducationTopBean.DataBean> data = bean.getData();

                        if (data != null && data.size()> 0){

                            List<EducationTopBean.DataBean> list = new ArrayList<>();

                            //只保留学习资源的分类
                            for (int i = 0; i <data.size(); i++) {

                                int id = data.get(i).getId();

                                // Only entries with ids 10, 13 or 14 reach the grid. If none
                                // match, the grid gets an adapter over an empty list.
                                if (id == 10 ||id == 13 ||id == 14) {

                                    list.add(data.get(i));
                                }
                            }


                            StudyShareAdapter adapter = new StudyShareAdapter(StudyShareActivity.this,list);

                            popGridview.setAdapter(adapter);

                            popGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View itemView, int position, long itemId) {

                                    // Position indexes the filtered list that was given to the
                                    // grid's adapter, not the full response. For example, with
                                    // data ids [2, 10, 13], position 1 maps to id 13.
                                    resourceId = list.get(position).getId();
                                    popupWindow.dismiss();
                                    page = 1;
                                    initResourceList(page);
                                }
                            });

                        }

                    }

                    // A failed category request leaves the popup open, showing whatever the newly
                    // inflated grid holds.
                    @Override
                    public void studyShareFailture(Throwable e) {

                    }

                    @Override
                    public void studyShareListSuccess(EducationListBean bean) {

                    }
                });


                break;
            case R.id.share_text:

                showPopupWindow(mLine);

                // Resets the shared counter, so a later load-more on the resource tab would also
                // start again from page 2.
                page = 1;
                initShareList(page);

                resource.setTextColor(Color.parseColor("#FF3D3D3D"));
                share.setTextColor(Color.parseColor("#FF2571E2"));
                resourceXia.setVisibility(View.GONE);
                shareXia.setVisibility(View.VISIBLE);
                studyRecyList.setVisibility(View.GONE);
                shareRecyList.setVisibility(View.VISIBLE);
                studyRefresh.setVisibility(View.GONE);
                shareRefresh.setVisibility(View.VISIBLE);

                presenter.getEducationTop(new StudyShareView_Interface() {
                    @Override
                    public void studyShareSuccess(EducationTopBean bean) {

                        List<EducationTopBean.DataBean> data = bean.getData();

                        if (data != null && data.size()> 0){

                            List<EducationTopBean.DataBean> list = new ArrayList<>();

                            //只保留分享的分类
                            for (int i = 0; i <data.size(); i++) {

                                int id = data.get(i).getId();

                                // Keeps only ids 2, 3 and 4 for the share popup, mirroring the
                                // resource filter above.
                                if (id == 2 ||id == 3 ||id == 4) {

                                    list.add(data.get(i));
                                }
                            }


                            StudyShareAdapter adapter = new StudyShareAdapter(StudyShareActivity.this,list);

                            popGridview.setAdapter(adapter);

                            popGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View itemView, int position, long itemId) {

                                    // Storing the id before reloading makes initShareList request
                                    // the chosen category.
                                    shareId = list.get(position).getId();
                                    popupWindow.dismiss();
                                    page = 1;
                                    initShareList(page);
                                }
                            });

                        }

                    }

                    @Override
                    public void studyShareFailture(Throwable e) {

                    }

                    @Override
                    public void studyShareListSuccess(EducationListBean bean) {

                    }
                });


                break;

            case R.id.study_back_image:

                // Closes this screen and returns to the previous one on the back stack.
                finish();
                break;
        }


    }

    //学习资源列表数据
    private void initResourceList(int page) {

        // The page checked in the callback is this parameter, captured at call time, not the
        // field, so a later change to the field does not alter how this response is applied.
        presenter.getEducationList(resourceId, page, 10, new StudyShareView_Interface() {
            @Override
            public void studyShareListSuccess(EducationListBean bean) {

                // A response without data, as a failed one can be, leaves the list null.
                list = bean.getData() == null ? null : bean.getData().getList();

                // A result other than "success" or a missing list leaves the adapter unchanged.
                // The item listener below is still registered either way.
                if ("success".equals(bean.getResult()) && list != null){

                    // On page 1 the result replaces the adapter's rows, so an empty result clears
                    // the previous ones.
                    if (page == 1) {
                        //下拉刷新
                        studyShareListAdapter.setNewData(list);  //把集合添加到适配器
                        // Clears any earlier no-more-data state, so loading more works again after
                        // a refresh or category change.
                        studyRefresh.setNoMoreData(false);

                    } else if (list.size() == 0) {  //上拉加载

                        // An empty later page shows a short toast and marks the layout as having
                        // no more data, which stops further load-more until a page-1 reload clears
                        // that state.
                        ToastUtils.showShort(AppliactionUtils.getApp(), "\u6ca1\u6709\u66f4\u591a\u6570\u636e");
                        studyRefresh.finishLoadMoreWithNoMoreData();

                    } else { //进行加载

                        // Appends the page and passes the response's total along with it.
                        studyShareListAdapter.addData(list, bean.getData().getTotal());  //数据加载

                    }
                }

                //适配器条目点击事件
                studyShareListAdapter.setOnEduItemClickListener(new StudyShareListAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position, List<EducationListBean.DataBean.ListBean> list) {

                        // Here list is the one the adapter passes to the callback, which shadows
                        // the activity's field.
                        String platurl = list.get(position).getUrl();

                        Intent intent = new Intent(StudyShareActivity.this, DetailsWebviewActivity.class);
                        intent.putExtra("platurl",platurl);
                        startActivity(intent);

                    }
                });
            }

            @Override
            public void studyShareFailture(Throwable e) {

            }

            @Override
            public void studyShareSuccess(EducationTopBean bean) {

            }
        });
    }

    //分享列表数据
    private void initShareList(int page) {

        // Works like initResourceList but with shareId, shareListAdapter and shareRefresh.
        presenter.getEducationList(shareId, page, 10, new StudyShareView_Interface() {
            @Override
            public void studyShareListSuccess(EducationListBean bean) {

                // Shares the list field with the resource loader, so whichever response arrives
                // last sets it.
                list = bean.getData() == null ? null : bean.getData().getList();

                if ("success".equals(bean.getResult()) && list != null){

                    // A share response on page 1 replaces the share rows and re-enables load-more
                    // on shareRefresh.
                    if (page == 1) {
                        //下拉刷新
                        shareListAdapter.setNewData(list);  //把集合添加到适配器
                        shareRefresh.setNoMoreData(false);

                    } else if (list.size() == 0) {  //上拉加载

                        ToastUtils.showShort(AppliactionUtils.getApp(), "\u6ca1\u6709\u66f4\u591a\u6570\u636e");
                        shareRefresh.finishLoadMoreWithNoMoreData();

                    } else { //进行加载

                        // Later non-empty share pages are appended along with the reported total.
                        shareListAdapter.addData(list, bean.getData().getTotal());  //数据加载

                    }
                }

                //适配器条目点击事件
                shareListAdapter.setOnEduItemClickListener(new ShareListAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position, List<EducationListBean.DataBean.ListBean> list) {

                        // The row's url is passed to the details screen under the "platurl" extra.
                        String platurl = list.get(position).getUrl();

                        Intent intent = new Intent(StudyShareActivity.this, DetailsWebviewActivity.class);
                        intent.putExtra("platurl",platurl);
                        startActivity(intent);

                    }
                });
            }

            @Override
            public void studyShareFailture(Throwable e) {

            }

            @Override
            public void studyShareSuccess(EducationTopBean bean) {

            }
        });
    }

    /**
     * Inflates a new popup view on every call, without reusing the previous one, and shows it
     * below the given anchor.
     */
    private void showPopupWindow(View view) {

        // 一个自定义的布局，作为显示的内容
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_sharestudy_gridview, null);
        //GrildView
        popGridview = (GridView) popView.findViewById(R.id.pop_Gridview);


        // The dismiss view is optional in the layout. The null check lets the layout leave it out
        // without crashing.
        mDissmiss = popView.findViewById(R.id.dissmiss);



        // 创建PopupWindow对象，指定宽度和高度
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);


        if (mDissmiss != null) {
            mDissmiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
        }

        // 设置背景图片
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Together with the background drawable set just above, focusable and outside-touchable
        // let a tap outside the popup or the back key dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // 设置点击popupWindow外屏幕其它地方消失
        popupWindow.setOutsideTouchable(true);


        //设置从哪个控件下方显示
        popupWindow.showAsDropDown(view);
    }

    /**
     * Supplies the layout resource that holds every view looked up in initView.
     */
    @Override
    protected int initLayout() {

        return R.layout.activity_study_share;
    }
}
