/*
 * Shows the signed-in user's collected items as a paged list with pull-to-refresh and load-more,
 * opens an item's details on tap, and deletes a collected item after a confirmation dialog.
 * initData reads the stored token and requests page 1. Refresh resets the page counter to 1 and
 * load-more raises it by one, both after a one-second delay, and every request goes through
 * initCollectData. That method's callback either replaces the adapter's rows (page 1) or appends
 * to them (later pages). A delete tap stores the row's pid in a field that the dialog's confirm
 * button later sends, and a successful delete reloads from page 1.
 */
package com.example.wangxuezhijia.activity.otheractivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.detailsactivity.DetailsActivity;
import com.example.wangxuezhijia.adapter.otheradapter.CollectListAdapter;
import com.example.wangxuezhijia.base.Base_MVP_Activity;
import com.example.wangxuezhijia.bean.CollectBean;
import com.example.wangxuezhijia.bean.CollectListBean;
import com.example.wangxuezhijia.mvp.presenter.CollectListPresenter;
import com.example.wangxuezhijia.mvp.view.CollectListView_Interface;
import com.example.wangxuezhijia.utils.SpStorage;
import com.example.wangxuezhijia.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class CollectListActivity extends Base_MVP_Activity<CollectListView_Interface, CollectListPresenter> {


    private RecyclerView collectListRecy;
    private ImageView collectGone, collectBack;
    private LinearLayoutManager linearLayoutManager;
    private CollectListAdapter collectListAdapter;
    private SmartRefreshLayout collectRefresh;
    /**
     * Holds every row shown: the first page, which the adapter keeps as its list and adds later
     * pages to; item clicks index into it by adapter position.
     */
    private List<CollectListBean.DataBean.ListBean> list;
    /**
     * Read from the stored user info in initData; while it is null, initCollectData sends no
     * request, so the list stays empty.
     */
    private String token;
    /**
     * 1-based number of the last requested page: refresh and a successful delete set it to 1, and
     * load-more adds one before requesting.
     */
    private int page = 1;
    /**
     * Created with the activity's field initialisers, so the delayed refresh and load-more
     * runnables run on that same thread and may touch the views.
     */
    Handler handler = new Handler();
    /**
     * pid of the row last tapped for deletion; the dialog's confirm button reads this field when
     * pressed, so another delete tap before confirming replaces the value that gets sent.
     */
    private int pid;

    @Override
    public CollectListPresenter initPresenter() {
        return new CollectListPresenter();
    }

    @Override
    protected void initView() {
        collectListRecy = findViewById(R.id.collectList_Recyclerview);
        collectGone = findViewById(R.id.collect_gone_text);
        collectBack = findViewById(R.id.collect_back);
        collectRefresh = findViewById(R.id.collectRefresh);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        collectListAdapter = new CollectListAdapter(this);
        collectListRecy.setLayoutManager(linearLayoutManager);
        collectListRecy.setAdapter(collectListAdapter);

        collectBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //刷新
        collectRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The request is sent one second after the pull, and finishRefresh runs right
                // after sending it, so the indicator closes before the response arrives.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        initCollectData(page);
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });
        // 加载更多
        collectRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The counter advances before the request; the failure callback below
                        // leaves it unchanged, so the next load-more asks for the page after this
                        // one.
                        page++;
                        initCollectData(page);
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);

            }
        });

        //跳转详情页
        collectListAdapter.setOnDetailsItemClickListener(new CollectListAdapter.OnItemDetailsClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                int pid = list.get(position).getPid();
                Intent intent = new Intent(CollectListActivity.this, DetailsActivity.class);
                // The tapped item's pid is passed under the extra key "id".
                intent.putExtra("id", pid);
                startActivity(intent);
            }
        });

        //删除请求
        collectListAdapter.setOnCollectItemClickListener(new CollectListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is kept only for removing the row locally; the server request uses this
                // pid.
                pid = list.get(position).getPid();
                initDelCollect(position);

            }
        });
    }

    @Override
    protected void initData() {
        token = SpStorage.getStringValue(CollectListActivity.this, "userInfo"
                , "token");
        // page is still 1 here, so the first load fills the list from the start.
        initCollectData(page);
    }

    /**
     * 获取收藏
     *
     * @param page
     */
    private void initCollectData(final int page) {
        if (token != null) {
            // Asks for 10 rows per page; the callback checks the page parameter captured here, not
            // the field, so a later refresh or load-more does not change how this response is
            // handled.
            presenter.getCollectList(token, page, 10, new CollectListView_Interface() {
                @Override
                public void collectlistSuccess(CollectListBean bean) {
                    // A response whose result is not "success" is dropped, leaving the rows and
                    // the empty-state view as they were.
                    if ("success".equals(bean.getResult())) {
                        // This local list shadows the field; only a page-1 response copies it into
                        // the field that the click listeners index into.
                        List<CollectListBean.DataBean.ListBean> list = bean.getData().getList();
                        // An empty later page only ends the load-more and keeps the shown list.
                        if (list != null && (list.size() > 0 || page > 1)) {
                            if (page == 1) {
                                CollectListActivity.this.list = list;
                                collectListAdapter.setNewData(list);
                                // Clears a no-more-data state left by an earlier empty page, so
                                // load-more works again after a refresh.
                                collectRefresh.setNoMoreData(false);
                                collectGone.setVisibility(View.GONE);
                            } else {
                                if (list.size() == 0) {
                                    // Example: 25 rows at 10 per page means page 4 comes back
                                    // empty, so load-more is turned off until a page-1 response
                                    // clears it.
                                    collectRefresh.finishLoadMoreWithNoMoreData();
                                } else {
                                    // Besides the new rows, the adapter also receives the total
                                    // count reported by the server.
                                    collectListAdapter.addData(list, bean.getData().getTotal());
                                }
                            }
                        } else {
                            // An empty first page leaves no rows and shows the empty-state view.
                            collectListAdapter.setNewData(list);
                            collectGone.setVisibility(View.VISIBLE);
                        }
                    }
                }

                        @Override
                        public void collectlistFailture(Throwable e) {

                        }

                        @Override
                        public void collectDelSuccess(CollectBean bean) {

                        }
                    });
                }
            }

    /**
     * Only the dialog's positive button sends the delete request, using the pid field and the
     * token; the negative button just closes the dialog and changes nothing.
     */
    private void initDelCollect(int position) {
        new AlertDialog.Builder(CollectListActivity.this)
                .setTitle("确定要删除吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.getDelCollect(pid, token, new CollectListView_Interface() {
                            @Override
                            public void collectlistSuccess(CollectListBean bean) {

                            }

                            @Override
                            public void collectlistFailture(Throwable e) {

                            }

                            @Override
                            public void collectDelSuccess(CollectBean bean) {
                                // A null response leaves everything unchanged; a result other than
                                // "success" keeps the row and shows the server's errMsg in front
                                // of the failure text.
                                if (bean != null) {
                                    String message = bean.getErrMsg();
                                    if ("success".equals(bean.getResult())) {
                                        // The row is removed locally first, then the list is
                                        // reloaded from page 1, which replaces the rows.
                                        collectListAdapter.removeItem(position);
                                        page = 1;
                                        initCollectData(page);
                                        ToastUtils.showShort(CollectListActivity.this, "删除成功");
                                    } else {
                                        ToastUtils.showShort(CollectListActivity.this, message + "删除失败");
                                    }
                                }
                            }
                        });
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_collect_list;
    }
}
