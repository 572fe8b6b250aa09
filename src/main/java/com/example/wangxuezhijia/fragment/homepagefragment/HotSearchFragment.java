/*
 * Search screen that shows a grid of hot items until the user runs a query, then a paged result
 * list, switching among three panels: hot items, results and no results. The hot grid loads in two
 * steps: getHotSearchId yields a product_id, then initHotList fetches that product's hot items.
 * Queries go through initHotSearchList with the page field, which Enter and pull-to-refresh reset
 * to 1 and load-more raises by one. Each response replaces rows, appends them, ends load-more, or
 * falls back to the hot panel and reloads the grid. Tapping a hot item or a result row opens
 * DetailsActivity with that item's id under the "id" extra.
 */
package com.example.wangxuezhijia.fragment.homepagefragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.detailsactivity.DetailsActivity;
import com.example.wangxuezhijia.adapter.searchadapter.HotSearchAdapter;
import com.example.wangxuezhijia.adapter.searchadapter.SearchAdapter;
import com.example.wangxuezhijia.base.Base_MVP_Fragment;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotSearchFragment extends Base_MVP_Fragment<HotSearchView_Interface, HotSearchPresenter> implements View.OnClickListener {
    private EditText pingtaiEditText;
    private RecyclerView hotSearchTopRecy;
    private RecyclerView hotSearchListRecy;
    private GridLayoutManager gayoutManager;
    /**
     * Page number sent with each search, starting at 1.
     */
    private int page = 1;
    private RelativeLayout searchListRR;
    private RelativeLayout searchTopRR;
    private RelativeLayout searchGoneRR;
    private ImageView searchDeleteImage;
    private SmartRefreshLayout smartRefresh;
    /**
     * Rows of the latest response only: each searchSuccess overwrites it, so it never holds
     * earlier pages, and row clicks do not read it.
     */
    private List<SearchBean.DataBean.ListBean> list;
    private static final String TAG = "HotSearchFragment";
    private SearchAdapter searchAdapter;
    /**
     * Delays refresh and load-more by 1000 ms before the request is made.
     */
    Handler handler = new Handler();
    /**
     * Taken from the first entry of the getHotSearchId response and read by initHotList, so the
     * hot grid cannot load before that response has arrived.
     */
    private int product_id;

    @Override
    public HotSearchPresenter initPresenter() {
        return new HotSearchPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so the root's layout params are not resolved against
        // container; initView binds the views at once so later steps can use them.
        View view = View.inflate(getActivity(), getLayoutId(), null);
        initView(view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_search;
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView(View view) {
        pingtaiEditText = view.findViewById(R.id.pingtai_NameText);
        hotSearchTopRecy = view.findViewById(R.id.hotSearch_top_Recyclerview);
        hotSearchListRecy = view.findViewById(R.id.hotSearch_list_Recyclerview);
        smartRefresh = view.findViewById(R.id.search_smartRefresh);
        searchTopRR = view.findViewById(R.id.search_top_RR);
        searchListRR = view.findViewById(R.id.hotSearch_list_RR);
        searchGoneRR = view.findViewById(R.id.search_gone_rr);
        searchDeleteImage = view.findViewById(R.id.search_delete_image);
        // The clear button is the only view wired to this class's onClick.
        searchDeleteImage.setOnClickListener(this);
        // Registers in the first initView, so getViewVisible can arrive from this point on; a view
        // made again keeps that registration. The matching unregister is not in this class.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The cursor stays hidden until the box is touched, and is hidden again after each search
        // response and on clear.
        pingtaiEditText.setCursorVisible(false);
        pingtaiEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    pingtaiEditText.setCursorVisible(true);
                }
                // Returning false lets the EditText handle the touch as well, so focus and text
                // selection still work.
                return false;
            }
        });

        pingtaiEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP means one Enter press runs one search, not one for the
                // down event and one for the up event.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    //隐藏键盘
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    // A new query starts again at page 1.
                    page = 1;
                    initHotSearchList(page);

                }
                // Returning false lets the key event reach the EditText too.
                return false;
            }
        });
        // Focuses the box and opens the soft keyboard as soon as the view is built, so typing can
        // start at once.
        pingtaiEditText.setFocusable(true);
        pingtaiEditText.setFocusableInTouchMode(true);
        pingtaiEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) pingtaiEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(pingtaiEditText, 0);

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // After 1000 ms reloads page 1; finishRefresh runs as soon as the request is sent,
                // or right after initHotSearchList returns early on an empty box, so the spinner
                // stops either way.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        initHotSearchList(page);
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page is raised before the request is made. When the next page comes back
                        // empty, searchSuccess does not lower it again.
                        page++;
                        initHotSearchList(page);
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);
            }
        });

    }

    /**
     * Runs on the main thread for any posted List<Integer>; its contents are ignored. It returns
     * to the hot panel and clears the box, but the result adapter keeps its rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getViewVisible(List<Integer> integers) {
        searchTopRR.setVisibility(View.VISIBLE);
        searchListRR.setVisibility(View.GONE);
        searchGoneRR.setVisibility(View.GONE);
        pingtaiEditText.setText("");
    }

    @Override
    protected void initData() {
        // Results use a vertical list; a row click reads the id from the list the adapter passes
        // back.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        searchAdapter = new SearchAdapter(getActivity());
        hotSearchListRecy.setLayoutManager(linearLayoutManager);
        hotSearchListRecy.setAdapter(searchAdapter);
        // Four-column grid for the hot items; it is attached to the top list only later, in
        // initHotList's callback, so that callback relies on this line having run.
        gayoutManager = new GridLayoutManager(getActivity(), 4);
        // The no-results panel starts hidden; searchSuccess shows it when a search finds nothing.
        searchGoneRR.setVisibility(View.GONE);
        searchAdapter.setOnSearchClickLinstener(new SearchAdapter.OnSearchClickLinstener() {
            @Override
            public void onSearchClick(View view, int position, List<SearchBean.DataBean.ListBean> list) {
                int id = list.get(position).getId();
                Intent intent = new Intent(getActivity(), DetailsActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        // First step of the hot grid: a null bean, a non-success result or a failure leaves the
        // grid empty, since the failure callback does nothing.
        presenter.getHotSearchId(2, "YM-003", new HotSearchView_Interface() {
            @Override
            public void hotSearchSuccess(HotSearchBean hotSearchBean) {

            }

            @Override
            public void hotSearchidSuccess(HotSearchIdBean hotSearchIdBean) {
                if (hotSearchIdBean != null) {
                    String result = hotSearchIdBean.getResult();
                    if ("success".equals(result)) {
                        product_id = hotSearchIdBean.getData().get(0).getProduct_id();
                        initHotList();
                    }

                }
            }

            @Override
            public void searchSuccess(SearchBean searchBean) {

            }

            @Override
            public void hotSearchFailture(Throwable e) {

            }
        });
    }

    private void initHotList() {
        // Second step: each response builds a new HotSearchAdapter, so a reload replaces the grid
        // rather than adding to it.
        presenter.getHotSearch(product_id, new HotSearchView_Interface() {
            @Override
            public void searchSuccess(SearchBean searchBean) {

            }

            @Override
            public void hotSearchSuccess(HotSearchBean hotSearchBean) {
                final List<HotSearchBean.DataBean> data = hotSearchBean.getData();
                HotSearchAdapter hotSearchAdapter = new HotSearchAdapter(getActivity());
                hotSearchTopRecy.setLayoutManager(gayoutManager);
                hotSearchAdapter.setData(data);
                hotSearchTopRecy.setAdapter(hotSearchAdapter);
                hotSearchAdapter.setOnSearchItemClickListener(new HotSearchAdapter.OnSearchItemClickListener() {
                    @Override
                    public void onSearchClick(View v, int position) {
                        // Indexes the data list captured from this response, so a click maps to
                        // the item that this adapter shows.
                        int id = data.get(position).getId();
                        Intent intent = new Intent(getActivity(), DetailsActivity.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                    }
                });

            }

            @Override
            public void hotSearchidSuccess(HotSearchIdBean hotSearchIdBean) {

            }

            @Override
            public void hotSearchFailture(Throwable e) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_delete_image:
                // Clears only the text; the result panel and its rows stay until the next search
                // response or a getViewVisible event.
                pingtaiEditText.setText("");
                pingtaiEditText.setCursorVisible(false);
                break;
        }
    }

    /**
     * The parameter shadows the page field, so each response is judged by the page it asked for
     * even if the field has changed since.
     */
    private void initHotSearchList(final int page) {
        String searchData = pingtaiEditText.getText().toString().trim();
        // An empty or blank query, after trimming, sends no request and only shows a toast.
        boolean filled = presenter.isNotEmptySearch(searchData);
        if (!filled) {
            ToastUtils.showShort(getActivity(), "输入不能为空");
            return;
        }
        // Requests this page with 10 as the third argument.
        presenter.getSearch(searchData, page, 10, new HotSearchView_Interface() {
            @Override
            public void hotSearchSuccess(HotSearchBean hotSearchBean) {

            }

            @Override
            public void hotSearchidSuccess(HotSearchIdBean hotSearchIdBean) {

            }

            @Override
            public void searchSuccess(SearchBean searchBean) {
                list = searchBean.getData().getList();
                // An empty later page ends the load-more below; an empty first page shows the
                // no-results panel.
                if ("success".equals(searchBean.getResult()) && list != null && (list.size() > 0 || page > 1)) {
                    // Examples: page 1 with 8 rows replaces the list; page 3 with 10 rows appends
                    // them; page 3 with 0 rows marks no more data; page 1 with 0 rows, a null list
                    // or a non-success result on any page goes to the else branch.
                    if (page == 1) {
                        searchAdapter.setNewData(list);
                        // Clears a no-more flag left by an earlier query so load-more works again
                        // for this one.
                        smartRefresh.setNoMoreData(false);
                    } else {
                        if (list.size() == 0) {
                            smartRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            searchAdapter.addData(list, searchBean.getData().getTotal());
                        }
                    }
                    pingtaiEditText.setCursorVisible(false);
                    searchListRR.setVisibility(View.VISIBLE);
                    searchTopRR.setVisibility(View.GONE);
                    searchGoneRR.setVisibility(View.GONE);
                } else {
                    // No results: the hot panel comes back together with the no-results panel.
                    searchTopRR.setVisibility(View.VISIBLE);
                    searchListRR.setVisibility(View.GONE);
                    searchGoneRR.setVisibility(View.VISIBLE);
                    pingtaiEditText.setCursorVisible(false);
                    // Same two-step hot-grid load as in initData, so the grid is fetched again
                    // under the no-results view.
                    presenter.getHotSearchId(2, "YM-003", new HotSearchView_Interface() {
                        @Override
                        public void hotSearchSuccess(HotSearchBean hotSearchBean) {

                        }

                        @Override
                        public void hotSearchidSuccess(HotSearchIdBean hotSearchIdBean) {
                            if (hotSearchIdBean != null) {
                                String result = hotSearchIdBean.getResult();
                                if ("success".equals(result)) {
                                    product_id = hotSearchIdBean.getData().get(0).getProduct_id();
                                    initHotList();
                                }

                            }
                        }

                        @Override
                        public void searchSuccess(SearchBean searchBean) {

                        }

                        @Override
                        public void hotSearchFailture(Throwable e) {

                        }
                    });

                }

            }

            @Override
            public void hotSearchFailture(Throwable e) {

            }
        });

    }

}
