/*
 * Shows a paged list of items for one subject, whose int id and two name strings come from the
 * launching Intent's extras. initData reads the extras, fills the two header TextViews and
 * requests page 1. Pull-to-refresh resets page to 1 and load-more advances it, both after a
 * one-second delay, and every request goes through initHotData with the page field. initHotData's
 * callback replaces the data, appends a page or marks the end, and steps page back when a later
 * page is rejected or fails. Tapping an item opens DetailsActivity with that item's id.
 */
package com.example.wangxuezhijia.activity.hotactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.detailsactivity.DetailsActivity;
import com.example.wangxuezhijia.adapter.subjectadapter.HotSubjectAdapter;
import com.example.wangxuezhijia.base.Base_MVP_Activity;
import com.example.wangxuezhijia.bean.HotSubjectBean;
import com.example.wangxuezhijia.mvp.presenter.HotSubjectPresenter;
import com.example.wangxuezhijia.mvp.view.HotsubjectView_Interface;
import com.example.wangxuezhijia.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class HotSubjectActivity extends Base_MVP_Activity<HotsubjectView_Interface, HotSubjectPresenter> {


    private RecyclerView hotSubRecyclerview;
    private ImageView hotSubjectBack;
    private TextView cnameText,knameText;

    private HotSubjectAdapter hotSubjectAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * page is shared: initHotData sends its value, and the callback reads the field again when the
     * reply arrives.
     */
    private int page = 1,kid;
    private String subjectCname,subjectKname;

    private SmartRefreshLayout hotSubjectRefresh;
    private List<HotSubjectBean.DataBean.ListBean> list;
    Handler handler = new Handler();
    @Override
    public HotSubjectPresenter initPresenter() {
        return new HotSubjectPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // -1 is used when the launching Intent carries no subjectkid extra.
        kid = intent.getIntExtra("subjectkid", -1);
        subjectKname = intent.getStringExtra("subjectKname");
        subjectCname = intent.getStringExtra("subjectCname");
        // Uses TextViews bound in initView, so those fields must already be set when this runs.
        cnameText.setText(subjectCname);
        knameText.setText(subjectKname);

        initHotData();
    }

    //页面数据的获取
    private void initHotData() {
        // subjectCname is sent with the request, while subjectKname is only shown in the header.
        presenter.getHotsubject(kid, subjectCname, 2, page, 10, new HotsubjectView_Interface() {
            @Override
            public void hotsubjectSuccess(HotSubjectBean bean) {
                Log.e("www",kid+"接收");
                if(bean != null && "success".equals(bean.getResult())){
                    list = bean.getData().getList();
                    // An empty first page or a missing list changes nothing, so the screen keeps
                    // whatever it already showed; an empty later page ends the list.
                    if(list!= null && (list.size() > 0 || page > 1)){
                        // Worked cases: page 1 with 4 items replaces the data and re-enables
                        // load-more; page 2 with 6 items appends them along with the reply's
                        // total; page 2 with 0 items marks that no more data remains.
                        if(page == 1){
                            hotSubjectAdapter.setNewData(list);
                            hotSubjectRefresh.setNoMoreData(false);
                        }else{
                            if(list.size() == 0){
                                hotSubjectRefresh.finishLoadMoreWithNoMoreData();
                            }else{
                                hotSubjectAdapter.addData(list,bean.getData().getTotal());
                            }
                        }
                    }
                }else if(page > 1){
                    // A null bean or non-success reply for a later page undoes the load-more
                    // increment, so the next load-more asks for the same page again; page never
                    // drops below 1.
                    page--;
                }

            }

            @Override
            public void hotsubjectFailture(Throwable error) {
                // A failure always shows a toast; above page 1 it also steps page back, so a
                // failed page 3 leaves page at 2.
                ToastUtils.showShort(HotSubjectActivity.this,"加载失败");
                if(page > 1){
                    page--;
                }
            }
        });
    }

    @Override
    protected void initView() {
        hotSubRecyclerview = (RecyclerView) findViewById(R.id.hotSubject_recyclerview);
        hotSubjectBack = (ImageView) findViewById(R.id.hotSubject_back);
        hotSubjectRefresh = findViewById(R.id.hotSubject_smartRefresh);
        cnameText = (TextView) findViewById(R.id.cname_text);
        knameText = (TextView) findViewById(R.id.kname_text);

        //返回
        hotSubjectBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        linearLayoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        hotSubjectAdapter = new HotSubjectAdapter(this);
        hotSubRecyclerview.setLayoutManager(linearLayoutManager);
        hotSubRecyclerview.setAdapter(hotSubjectAdapter);
        //点击跳转
        hotSubjectAdapter.setOnHotSubjectclick(new HotSubjectAdapter.OnHotsubjectItemClick() {
            @Override
            public void onHotsubjectclick(View view, int position, List<HotSubjectBean.DataBean.ListBean> list) {
                // Checks that the list passed by the adapter is non-null and non-empty before
                // indexing it with position.
                if(list != null && list.size() > 0){
                    int id = list.get(position).getId();
                    Intent intent = new Intent(HotSubjectActivity.this, DetailsActivity.class);
                    intent.putExtra("id",id);
                    startActivity(intent);
                }
            }
        });
         // 刷新，加载
        hotSubjectRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting to page 1 makes the reply replace the data rather than append
                        // to it; finishRefresh runs right after the request is sent, not when it
                        // returns.
                        page = 1;
                        initHotData();
                        refreshLayout.finishRefresh();
                    }
                },1000);
            }
        });
        hotSubjectRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page advances before the request; a failed or refused load-more rolls it
                        // back, an empty page does not.
                        page++;
                        initHotData();
                        refreshLayout.finishLoadMore();
                    }
                },1000);
            }
        });


    }

    @Override
    protected int initLayout() {
        return R.layout.activity_hot_subject;
    }


}
