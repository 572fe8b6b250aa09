/*
 * Runs a search screen with two modes: a four-column grid of hot-search entries and a paged result
 * list. On start the presenter fetches an id record, and the first entry's product_id drives a
 * second request that fills the grid. Pressing Enter, pulling to refresh and loading more all go
 * through initSearchList, which sends the trimmed text with a page number. Each presenter call
 * gets its own anonymous HotSearchView_Interface, and only the callback matching that request does
 * anything. A search reply decides which of the three RelativeLayout sections are visible, and an
 * empty or rejected first page falls back to fetching the hot grid again.
 */
package com.example.wangxuezhijia.activity.hotactivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.detailsactivity.DetailsActivity;
import com.example.wangxuezhijia.adapter.searchadapter.HotSearchAdapter;
import com.example.wangxuezhijia.adapter.searchadapter.SearchAdapter;
import com.example.wangxuezhijia.base.Base_MVP_Activity;
import com.example.wangxuezhijia.bean.HotSearchBean;
import com.example.wangxuezhijia.bean.HotSearchIdBean;
import com.example.wangxuezhijia.bean.SearchBean;
import com.example.wangxuezhijia.mvp.presenter.HotSearchPresenter;
import com.example.wangxuezhijia.mvp.view.HotSearchView_Interface;
import com.example.wangxuezhijia.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Registers itself as the click listener for the back, cancel and clear views, and onClick
 * dispatches on the view id.
 */
public class HotSearchActivity extends Base_MVP_Activity<HotSearchView_Interface, HotSearchPresenter> implements View.OnClickListener {

    private EditText pingtaiEditText;
    private RecyclerView hotSearchTopRecy,hotSearchListRecy;
    private SmartRefreshLayout smartRefresh;
    private ImageView searchDelete,hotBack;
    private TextView searchCanale;
    private RelativeLayout searchTopRR,searchListRR,searchGoneRR;
    /**
     * Created once in initData and handed to the grid each time initHotList's callback installs a
     * new adapter.
     */
    private GridLayoutManager gayoutManager;
    /**
     * Assigned from the first entry of the id response, so it must be set before initHotList reads
     * it; until then it stays 0.
     */
    private int product_id;
    @Override
    public HotSearchPresenter initPresenter() {
        return new HotSearchPresenter();
    }

    /**
     * An Enter search and pull-to-refresh set it to 1; load-more increments it.
     */
    private int page;
    private SearchAdapter searchAdapter;
    /**
     * Replaced by each searchSuccess; the list click listener indexes the list the adapter passes
     * in, not this field.
     */
    private List<SearchBean.DataBean.ListBean> list;
    /**
     * Created when the activity is constructed on the main thread, so the delayed refresh and
     * load-more Runnables run on the UI thread.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Uses views bound in initView, so those fields must already be set when this runs.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL,false);
        searchAdapter = new SearchAdapter(this);
        hotSearchListRecy.setLayoutManager(linearLayoutManager);
        hotSearchListRecy.setAdapter(searchAdapter);
        gayoutManager = new GridLayoutManager(this,4);

        // The empty-result branch of initSearchList makes this section visible again.
        searchGoneRR.setVisibility(View.GONE);

        searchAdapter.setOnSearchClickLinstener(new SearchAdapter.OnSearchClickLinstener() {
            @Override
            public void onSearchClick(View view, int position, List<SearchBean.DataBean.ListBean> list) {
                int id = list.get(position).getId();
                Intent intent = new Intent(HotSearchActivity.this, DetailsActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
            }
        });
        // Only hotSearchidSuccess reacts; the failure callback is empty, so a failed id request
        // leaves the grid without data.
        presenter.getHotSearchId(2, "YM-003", new HotSearchView_Interface() {
            @Override
            public void hotSearchSuccess(HotSearchBean bean) {
            }

            @Override
            public void hotSearchFailture(Throwable error) {

            }

            @Override
            public void hotSearchidSuccess(HotSearchIdBean bean) {
                if(bean != null && "success".equals(bean.getResult())){
                    // Only the first entry's product_id is used; a null bean or a non-success
                    // result skips initHotList entirely.
                    product_id = bean.getData().get(0).getProduct_id();
                    initHotList();
                }
            }

            @Override
            public void searchSuccess(SearchBean bean) {

            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        pingtaiEditText = (EditText) findViewById(R.id.pingtai_NameText);
        hotSearchTopRecy = (RecyclerView) findViewById(R.id.hotSearch_top_Recyclerview);
        hotSearchListRecy = (RecyclerView) findViewById(R.id.hotSearch_list_Recyclerview);
        smartRefresh = findViewById(R.id.search_smartRefresh);
        searchTopRR = (RelativeLayout) findViewById(R.id.search_top_RR);
        searchListRR = (RelativeLayout) findViewById(R.id.hotSearch_list_RR);
        searchGoneRR = (RelativeLayout) findViewById(R.id.search_gone_rr);
        hotBack = (ImageView) findViewById(R.id.hot_back);
        searchDelete = (ImageView) findViewById(R.id.search_delete_image);
        searchCanale = (TextView) findViewById(R.id.search_cancle);


        hotBack.setOnClickListener(this);
        searchCanale.setOnClickListener(this);
        searchDelete.setOnClickListener(this);

        //显示光标
        pingtaiEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Shows the cursor on touch-down, and returning false leaves the touch to the
                // EditText's own handling.
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                    pingtaiEditText.setCursorVisible(true);
                }
                return false;
            }
        });

            pingtaiEditText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    //搜索按钮的变化
                    if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP){
                        //隐藏软键盘
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        // The ACTION_UP filter means one search per Enter press rather than one on
                        // key-down and another on key-up; the keyboard is hidden using the focused
                        // window's token before page 1 is requested.
                        imm.hideSoftInputFromWindow(HotSearchActivity.this.getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                        //对搜索列表进行请求
                        page = 1;
                        initSearchList(page);
                    }
                    // Returning false lets the EditText still process the key normally.
                    return false;
                }
            });
        //自动获取焦点
        pingtaiEditText.setFocusable(true);
        pingtaiEditText.setFocusableInTouchMode(true);
        // Focus is requested first so that showSoftInput below has a focused field to open the
        // keyboard for.
        pingtaiEditText.requestFocus();

        InputMethodManager imm = (InputMethodManager) pingtaiEditText.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(pingtaiEditText,0);

        //刷新，加载
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // After one second, resets to page 1 and reruns the search with the current text;
                // finishRefresh runs as soon as the request is sent, not when the reply arrives.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        initSearchList(page);
                        refreshLayout.finishRefresh();
                    }
                },1000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page number advances before the request. finishLoadMore closes the
                        // footer immediately, and the end-of-list state is set later in
                        // searchSuccess when a page beyond the first comes back empty.
                        page++;
                        initSearchList(page);
                        refreshLayout.finishLoadMore();
                    }
                },1000);
            }
        });
    }

    //热搜的网络
    private void initHotList() {
       // Each successful reply builds a new HotSearchAdapter, reuses the shared grid layout
       // manager and wires clicks to this reply's data.
       presenter.getHotSearch(product_id, new HotSearchView_Interface() {
           @Override
           public void hotSearchSuccess(HotSearchBean bean) {
               final List<HotSearchBean.DataBean> data = bean.getData();
               HotSearchAdapter hotSearchAdapter = new HotSearchAdapter(HotSearchActivity.this);
               hotSearchTopRecy.setLayoutManager(gayoutManager);
               hotSearchAdapter.setData(data);
               hotSearchTopRecy.setAdapter(hotSearchAdapter);
               hotSearchAdapter.setOnSearchItemClickListener(new HotSearchAdapter.OnSearchItemClickListener() {
                   @Override
                   public void onSearchClick(View view, int position) {
                       // Reads from the data captured from this reply, so each click maps to the
                       // entry the adapter was built with.
                       int id = data.get(position).getId();
                       Intent intent = new Intent(HotSearchActivity.this, DetailsActivity.class);
                       intent.putExtra("id",id);
                       startActivity(intent);
                   }
               });
           }

           @Override
           public void hotSearchFailture(Throwable error) {

           }

           @Override
           public void hotSearchidSuccess(HotSearchIdBean bean) {

           }

           @Override
           public void searchSuccess(SearchBean bean) {

           }
       });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_hot_search;
    }


    @Override
    public void onClick(View v) {
        // Back and cancel both close the screen; clear empties the text and hides the cursor but
        // leaves the visible sections unchanged.
        switch (v.getId()){
            case R.id.hot_back:
                finish();
                break;
            case R.id.search_cancle:
                finish();
                break;
            case R.id.search_delete_image:
                pingtaiEditText.setText("");
                pingtaiEditText.setCursorVisible(false);
                break;
        }
    }

    //搜索列表
    private void initSearchList(final int page) {
        // The text is trimmed, so input made only of spaces reaches the empty check as an empty
        // string.
        final String searchString = pingtaiEditText.getText().toString().trim();
        // isNotEmptySearch returns true when the text is usable, so a false result is the empty case
        // that shows the toast.
        boolean filled = presenter.isNotEmptySearch(searchString);
        if(!filled){
            ToastUtils.showShort(HotSearchActivity.this,"输入不能为空");
            return;
        }
        // The callback reads the page parameter captured here, so the branches below test the page
        // this request asked for, not the page field's current value.
        presenter.getSearch(searchString, page, 10, new HotSearchView_Interface() {
            @Override
            public void hotSearchSuccess(HotSearchBean bean) {
            }

            @Override
            public void hotSearchFailture(Throwable error) {
            }

            @Override
            public void hotSearchidSuccess(HotSearchIdBean bean) {
            }

            @Override
            public void searchSuccess(SearchBean bean) {
                list = bean.getData().getList();
               // Worked cases: page 1 with 5 items replaces the data and re-enables load-more;
               // page 3 with 0 items marks no more data; page 1 with 0 items, a null list or a
               // non-success result takes the else branch.
               if("success".equals(bean.getResult()) && list != null && (list.size() > 0 || page > 1)){
                   if(page == 1){
                       searchAdapter.setNewData(list);
                       smartRefresh.setNoMoreData(false);
                   }else{
                       if(list.size() == 0){
                           smartRefresh.finishLoadMoreWithNoMoreData();
                       }else{
                           searchAdapter.addData(list,bean.getData().getTotal());
                       }
                   }

                    // A shown result hides the cursor, shows the result list, and hides both the
                    // hot grid section and searchGoneRR.
                    pingtaiEditText.setCursorVisible(false);
                   searchListRR.setVisibility(View.VISIBLE);
                   searchTopRR.setVisibility(View.GONE);
                   searchGoneRR.setVisibility(View.GONE);
                }else{
                    // The fallback shows the hot section and searchGoneRR, hides the results, and
                    // requests the id record again so the grid is rebuilt through initHotList.
                    searchTopRR.setVisibility(View.VISIBLE);
                    searchListRR.setVisibility(View.GONE);
                    searchGoneRR.setVisibility(View.VISIBLE);

                    pingtaiEditText.setCursorVisible(false);

                    //列表没搜到，显示热搜列表
                    presenter.getHotSearchId(2, "YM-003", new HotSearchView_Interface() {
                        @Override
                        public void hotSearchSuccess(HotSearchBean bean) {
                        }

                        @Override
                        public void hotSearchFailture(Throwable error) {

                        }

                        @Override
                        public void hotSearchidSuccess(HotSearchIdBean bean) {
                            if(bean != null && "success".equals(bean.getResult())){
                                product_id = bean.getData().get(0).getProduct_id();
                                initHotList();
                            }
                        }

                        @Override
                        public void searchSuccess(SearchBean bean) {

                        }
                    });
                }

            }
        });
    }


}
