/*
 * Shows a horizontal strip of categories above a two-column grid of items, and opens
 * DetailsActivity when a grid item is tapped. initData asks the presenter for the strip and for
 * the list of product id 28 without waiting for either reply. Tapping a category stores its
 * product id in product_hotid and requests that category's list. Each request gets its own
 * anonymous HotPlatformView_Interface in which only the matching success method does anything.
 * product_hotid is the state shared between the strip's click handler and the list replies, and it
 * decides which reply reaches the grid adapter.
 */
package com.example.wangxuezhijia.fragment.platformfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.detailsactivity.DetailsActivity;
import com.example.wangxuezhijia.adapter.platformadapter.HotPlatformTopAdapter;
import com.example.wangxuezhijia.adapter.platformadapter.HotplatformListAdapter;
import com.example.wangxuezhijia.base.Base_MVP_Fragment;
import com.example.wangxuezhijia.bean.ClassWayBean;
import com.example.wangxuezhijia.bean.EvaEducationBean;
import com.example.wangxuezhijia.bean.EvaEquityBean;
import com.example.wangxuezhijia.bean.EvaSubjectBean;
import com.example.wangxuezhijia.bean.EvaluatingBean;
import com.example.wangxuezhijia.bean.PageWelfareBean;
import com.example.wangxuezhijia.bean.PageWelfareListBean;
import com.example.wangxuezhijia.bean.SchFormBean;
import com.example.wangxuezhijia.mvp.presenter.HotPlatformPresenter;
import com.example.wangxuezhijia.mvp.view.HotPlatformView_Interface;
import com.example.wangxuezhijia.utils.AppliactionUtils;

import java.util.List;

/**
 * 热门
 * 热门标题 hotTop
 * 热门标题列表 hotList
 */
public class HotPlatformFragment extends Base_MVP_Fragment<HotPlatformView_Interface, HotPlatformPresenter> {

    /**
     * Gets its layout manager and adapter only in the category success callback, so it stays empty
     * until then.
     */
    private RecyclerView hotTopRecycler;
    /**
     * Product id of the category on show: 28, the first load's, until a top item is tapped. Only
     * the list reply for this id is shown.
     */
    private int product_hotid = 28;




    private RecyclerView hotListRecycler;

    /**
     * Created once in initView and reused; each list reply that is shown replaces its items
     * through setNewData.
     */
    private HotplatformListAdapter hotplatformListAdapter;
    /**
     * Set by every list reply, including one that is then dropped by the id check, so it holds the
     * latest reply received rather than the one on screen.
     */
    private List<PageWelfareListBean.DataBean> hotList;

    @Override
    public HotPlatformPresenter initPresenter() {
        return new HotPlatformPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null parent means the view is not attached here and layout_ attributes on the layout's
        // root get no LayoutParams; the fragment host attaches the returned view.
        View view = View.inflate(AppliactionUtils.getApp(), getLayoutId(), null);
        // initView creates hotplatformListAdapter, which every list reply writes into, so it has
        // to run before any list reply arrives.
        initView(view);
        return view;
    }

    @Override
    protected void initView(View view) {
        hotTopRecycler = view.findViewById(R.id.hotTop_Recyclerview);
        hotListRecycler = view.findViewById(R.id.hotplatform_rv_list);

        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),2);
        hotplatformListAdapter = new HotplatformListAdapter(getActivity());
        hotListRecycler.setLayoutManager(layoutManager);
        hotListRecycler.setAdapter(hotplatformListAdapter);

    }

    @Override
    protected void initData() {
        // The 28 here matches product_hotid's starting value, so this reply passes the id check
        // unless a category was tapped before it arrived.
        initHotTop();
        initHotListData(28);

    }
    //热门顶部
    private void initHotTop() {
        // Created before the request but set on hotTopRecycler only once the reply succeeds,
        // together with the adapter.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        presenter.getHotplatformTop(2, "YM-005", new HotPlatformView_Interface() {
            @Override
            public void hotplatformTopSuccess(PageWelfareBean pageWelfareBean) {
                // Any other result leaves the strip empty and with no click handler.
                if ("success".equals(pageWelfareBean.getResult())) {
                    final List<PageWelfareBean.DataBean> data = pageWelfareBean.getData();
                    final HotPlatformTopAdapter hotPlatformTopAdapter = new HotPlatformTopAdapter(getActivity(), data);
                    hotTopRecycler.setLayoutManager(layoutManager);
                    hotTopRecycler.setAdapter(hotPlatformTopAdapter);
                    hotPlatformTopAdapter.setOnItemClickListener(new HotPlatformTopAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int positon) {
                            // Example: tapping position 1, whose item has product id 31, sets
                            // product_hotid to 31, so a later reply for 28 is then dropped.
                            product_hotid = data.get(positon).getProduct_id();
                            // Stores the tapped position in the adapter, then rebinds every row so
                            // each is drawn against the new position.
                            hotPlatformTopAdapter.setPosition(positon);
                            hotPlatformTopAdapter.notifyDataSetChanged();
                            // Each tap issues a new list request; a reply for a category that is no
                            // longer the selected one is dropped.
                            initHotListData(product_hotid);


                        }
                    });

                }

            }


            // Left empty: a failed category request shows nothing and is not retried.
            @Override
            public void hotplatformTopFailture(Throwable e) {

            }

            // The remaining methods only satisfy HotPlatformView_Interface; this callback acts on
            // the category reply alone.
            @Override
            public void schFormSuccess(List<SchFormBean> schFormBean) {

            }

            @Override
            public void schClasswaySuccess(List<ClassWayBean> classWayBean) {

            }

            @Override
            public void subjectSuccess(List<EvaSubjectBean> subjectBeans) {

            }

            @Override
            public void evaluatingSuccess(EvaluatingBean evaluatingBean) {

            }

            @Override
            public void educationSuccess(List<EvaEducationBean> educationBeans) {

            }

            @Override
            public void equitySuccess(List<EvaEquityBean> equityBeans) {

            }


            @Override
            public void hotplatformlistSuccess(PageWelfareListBean pageWelfareListBean) {

            }
        });



    }
    //热门列表
    private void initHotListData(int product_id) {

        // The callback captures product_id and compares it with product_hotid when the reply
        // arrives, matching each reply to the category it was requested for.
        presenter.getHotplatformList(product_id, new HotPlatformView_Interface() {
            @Override
            public void hotplatformlistSuccess(PageWelfareListBean pageWelfareListBean) {
                hotList = pageWelfareListBean.getData();
                // Example: tap 31, then 40; if 31's reply arrives last, 31 != 40, so the grid
                // keeps 40's items.
                if(product_id == product_hotid){
                    hotplatformListAdapter.setNewData(hotList);

                    // The click listener is reattached on every response shown and reads ids
                    // from the data handed to it by the adapter.
                    hotplatformListAdapter.setOnHotPlatItemclick(new HotplatformListAdapter.OnHotPlatItemClick() {
                        @Override
                        public void onHotclick(View view, int positon, List<PageWelfareListBean.DataBean> data) {
                            // positon indexes the list the adapter passes in, and that item's id
                            // is sent to DetailsActivity as the int extra "id".
                            int id = data.get(positon).getId();
                            Intent intent = new Intent(getActivity(), DetailsActivity.class);
                            intent.putExtra("id",id);
                            startActivity(intent);

                        }
                    });
                }

            }

            @Override
            public void hotplatformTopSuccess(PageWelfareBean pageWelfareBean) {

            }

            @Override
            public void hotplatformTopFailture(Throwable e) {

            }

            @Override
            public void schFormSuccess(List<SchFormBean> schFormBean) {

            }

            @Override
            public void schClasswaySuccess(List<ClassWayBean> classWayBean) {

            }

            @Override
            public void subjectSuccess(List<EvaSubjectBean> subjectBeans) {

            }

            @Override
            public void evaluatingSuccess(EvaluatingBean evaluatingBean) {

            }

            @Override
            public void educationSuccess(List<EvaEducationBean> educationBeans) {

            }

            @Override
            public void equitySuccess(List<EvaEquityBean> equityBeans) {

            }

        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_platform;
    }


}
