/*
 * Shows a paged, filterable list of evaluation entries in a pull-to-refresh layout and opens a
 * details screen for a tapped entry. Four header texts each open a drop-down popup, and a
 * presenter request fills its grid with options. Picking an option stores it in a filter field,
 * writes it onto the header and reloads from page 1. initAllData is the single path into the list:
 * it sends the page number, a page size of 10 and every stored filter, then replaces rows, appends
 * rows, ends paging or swaps to an empty-state image. The page field is shared by refresh,
 * load-more, filter picks and the failure rollback.
 */
package com.example.wangxuezhijia.fragment.platformfragment;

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
import com.example.wangxuezhijia.activity.detailsactivity.DetailsActivity;
import com.example.wangxuezhijia.adapter.educationadapter.PopEducationAdapter;
import com.example.wangxuezhijia.adapter.evaluatingadapter.EvaluatingListAdapter;
import com.example.wangxuezhijia.adapter.popadapter.PopClassGridViewAdapter;
import com.example.wangxuezhijia.adapter.popadapter.PopGridViewAdapter;
import com.example.wangxuezhijia.adapter.popadapter.PopSubjectAdapter;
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
import com.example.wangxuezhijia.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Each presenter request passes its own anonymous HotPlatformView_Interface, so only the callback
 * that matches that request does anything and the rest are left empty.
 */
public class EducationSchoolFragment extends Base_MVP_Fragment<HotPlatformView_Interface, HotPlatformPresenter> implements View.OnClickListener {
    private RecyclerView eduRecycler;
    private EvaluatingListAdapter evaluatingListAdapter;
    private SmartRefreshLayout eduRefresh;
    private TextView schSubject,schEducation,schClassway,schForm;

    //选项
    private int kid;
    /**
     * Current filter choices sent with every list request. The String filters stay null and kid
     * stays 0 until an option is picked, and kname is only shown on the header, never sent.
     */
    private String kname;
    private String cname;
    private String classwayName;
    private String formName;

    /**
     * Replaced by every showPopupWindow call; the grid item listeners dismiss whichever popup is
     * current when they fire.
     */
    private PopupWindow popupWindow;
    /**
     * Grid inside the current popup; the option callbacks set its adapter and listener, so it must
     * already exist when their results arrive.
     */
    private GridView popGridview;

    /**
     * mLine is the anchor the popup drops down from; mDissmiss is a close view inside the popup
     * layout.
     */
    private View mDissmiss,mLine;

    /**
     * Holds only the rows of the last successful response, not the whole displayed list; the
     * adapter keeps the accumulated rows.
     */
    private List<EvaluatingBean.DataBean.ListBean> list;

    /**
     * Empty-state image, shown in place of the refresh layout when the first page has no rows.
     */
    private ImageView eduNoImage;

    /**
     * Supplies the presenter that the base class exposes as the presenter field used by every
     * request here.
     */
    @Override
    public HotPlatformPresenter initPresenter() {
        return new HotPlatformPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with the application context and a null parent, using the layout id from
        // getLayoutId.
        View root = View.inflate(AppliactionUtils.getApp(), getLayoutId(), null);
        initView(root);

        return root;
    }


    @Override
    protected void initView(View root) {

        mLine = root.findViewById(R.id.line);

        eduRefresh = (SmartRefreshLayout) root.findViewById(R.id.edu_refresh);
        eduRecycler = (RecyclerView) root.findViewById(R.id.edu_rv_list);

        schSubject = (TextView) root.findViewById(R.id.sch_subject_text);
        schEducation = (TextView) root.findViewById(R.id.sch_education_text);
        schClassway = (TextView) root.findViewById(R.id.sch_classway_text);
        schForm = (TextView) root.findViewById(R.id.sch_form_text);

        eduNoImage = (ImageView) root.findViewById(R.id.edu_noDataImg);

        schSubject.setOnClickListener(this);
        schEducation.setOnClickListener(this);
        schClassway.setOnClickListener(this);
        schForm.setOnClickListener(this);

        // Vertical, non-reversed list; the adapter is created once here and later refilled by
        // initAllData.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        evaluatingListAdapter = new EvaluatingListAdapter(getActivity());
        eduRecycler.setLayoutManager(linearLayoutManager);
        eduRecycler.setAdapter(evaluatingListAdapter);

        // The adapter hands back its own list, and position indexes it to get the entry id passed
        // to DetailsActivity under the "id" extra.
        evaluatingListAdapter.setOnEvaItemClickListener(new EvaluatingListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<EvaluatingBean.DataBean.ListBean> list) {
                int id = list.get(position).getId();
                Intent intent = new Intent(getActivity(), DetailsActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
            }
        });

        // Waits 1000 ms, resets to page 1 and requests it; finishRefresh runs right after the
        // request is sent, not when its response arrives.
        eduRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        initAllData(page);
                        refreshLayout.finishRefresh();
                    }
                },1000);
            }
        });

        // Increments page before requesting, so a failed load is rolled back in the failure
        // callback. Example: page 2 shown, load-more asks for 3, failure sets page back to 2, and
        // the next load-more asks for 3 again.
        eduRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page ++;
                        initAllData(page);
                        refreshLayout.finishLoadMore();
                    }
                },1000);
            }
        });
    }

    /**
     * Number of the page most recently requested; refresh and every filter pick set it to 1,
     * load-more raises it.
     */
    int page = 1;
    /**
     * Created without a Looper argument, so it is bound to the Looper of the thread that
     * constructs the fragment and runs the delayed refresh and load-more tasks there.
     */
    Handler handler = new Handler();

    /**
     * Loads whatever page holds, which is 1 unless it has already been changed.
     */
    @Override
    protected void initData() {
       initAllData(page);
    }

    /**
     * Each header text opens a popup, highlights itself in blue, greys the other three, and then
     * requests its own option list.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.sch_subject_text:
                // The popup is shown first because showPopupWindow creates the popGridview that
                // the option callback later fills.
                showPopupWindow(mLine);
                schSubject.setTextColor(Color.parseColor("#FF2571E2"));
                schEducation.setTextColor(Color.parseColor("#FF3D3D3D"));
                schClassway.setTextColor(Color.parseColor("#FF3D3D3D"));
                schForm.setTextColor(Color.parseColor("#FF3D3D3D"));
                initSubjectData();
                break;

            case R.id.sch_education_text:
                showPopupWindow(mLine);
                schSubject.setTextColor(Color.parseColor("#FF3D3D3D"));
                schEducation.setTextColor(Color.parseColor("#FF2571E2"));
                schClassway.setTextColor(Color.parseColor("#FF3D3D3D"));
                schForm.setTextColor(Color.parseColor("#FF3D3D3D"));
                initEduData();
                break;

            case R.id.sch_classway_text:
                showPopupWindow(mLine);
                schSubject.setTextColor(Color.parseColor("#FF3D3D3D"));
                schEducation.setTextColor(Color.parseColor("#FF3D3D3D"));
                schClassway.setTextColor(Color.parseColor("#FF2571E2"));
                schForm.setTextColor(Color.parseColor("#FF3D3D3D"));
                initClasswayData();
                break;

            case R.id.sch_form_text:
                showPopupWindow(mLine);
                schSubject.setTextColor(Color.parseColor("#FF3D3D3D"));
                schEducation.setTextColor(Color.parseColor("#FF3D3D3D"));
                schClassway.setTextColor(Color.parseColor("#FF3D3D3D"));
                schForm.setTextColor(Color.parseColor("#FF2571E2"));
                initFormData();
                break;
        }
    }

    /**
     * 科目
     */
    private void initSubjectData() {
        // Only subjectSuccess acts on the response; the rest of the callbacks are required by the
        // interface and left empty.
        presenter.getSubject(new HotPlatformView_Interface() {
            @Override
            public void hotplatformTopSuccess(PageWelfareBean pageWelfareBean) {

            }

            @Override
            public void hotplatformTopFailture(Throwable thr) {

            }

            @Override
            public void hotplatformlistSuccess(PageWelfareListBean pageWelfareListBean) {

            }

            @Override
            public void equitySuccess(List<EvaEquityBean> evaEquityBeans) {

            }

            @Override
            public void subjectSuccess(List<EvaSubjectBean> evaSubjectBeans) {

                // A new adapter is built for each response, replacing whatever grid content the
                // popup had.
                PopSubjectAdapter popSubjectAdapter = new PopSubjectAdapter(getActivity(), evaSubjectBeans);
                popGridview.setAdapter(popSubjectAdapter);

                //点击事件
                popGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        // kid is sent as the subject filter in initAllData, while kname only
                        // labels the header.
                        kid = evaSubjectBeans.get(position).getKid();
                        kname = evaSubjectBeans.get(position).getKname();
                        schSubject.setText(kname);
                        //全部
                        if (position == 0){
                            // Resets to page 1 so the list for the new filter replaces the current
                            // rows instead of being appended to them.
                            page = 1;
                            initAllData(page);
                        }else {
                            page = 1;
                            initAllData(page);
                        }
                        // The popup closes right after the reload is requested, without waiting
                        // for the list response.
                        popupWindow.dismiss();
                    }
                });
            }

            @Override
            public void educationSuccess(List<EvaEducationBean> evaEducationBeans) {

            }

            @Override
            public void schClasswaySuccess(List<ClassWayBean> classWayBeans) {

            }

            @Override
            public void schFormSuccess(List<SchFormBean> schFormBean) {

            }

            @Override
            public void evaluatingSuccess(EvaluatingBean evaluatingBean) {

            }
        });
    }

    //教学方式
    private void initEduData() {
        // Only educationSuccess acts; its list is used without the null or empty check that the
        // class-size and form callbacks apply.
        presenter.getEducation(new HotPlatformView_Interface() {
            @Override
            public void hotplatformTopSuccess(PageWelfareBean pageWelfareBean) {

            }

            @Override
            public void hotplatformTopFailture(Throwable thr) {

            }

            @Override
            public void hotplatformlistSuccess(PageWelfareListBean pageWelfareListBean) {

            }

            @Override
            public void equitySuccess(List<EvaEquityBean> evaEquityBeans) {

            }

            @Override
            public void subjectSuccess(List<EvaSubjectBean> evaSubjectBeans) {

            }

            @Override
            public void educationSuccess(List<EvaEducationBean> evaEducationBeans) {
                PopEducationAdapter popEducationAdapter = new PopEducationAdapter(getActivity(),evaEducationBeans);
                popGridview.setAdapter(popEducationAdapter);

                //点击事件
                popGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        // cname is sent as the education filter with every following list request.
                        cname = evaEducationBeans.get(position).getCname();
                        schEducation.setText(cname);
                        //全部
                        if (position == 0){
                            // Resets to page 1 so the list for the new filter replaces the current
                            // rows.
                            page = 1;
                            initAllData(page);
                        }else {
                            page = 1;
                            initAllData(page);
                        }
                        popupWindow.dismiss();
                    }
                });
            }

            @Override
            public void schClasswaySuccess(List<ClassWayBean> classWayBeans) {

            }

            @Override
            public void schFormSuccess(List<SchFormBean> schFormBean) {

            }

            @Override
            public void evaluatingSuccess(EvaluatingBean evaluatingBean) {

            }
        });
    }

    /**
     * 班级大小
     */
    private void initClasswayData() {
        presenter.getSchClassway(new HotPlatformView_Interface() {
            @Override
            public void hotplatformTopSuccess(PageWelfareBean pageWelfareBean) {

            }

            @Override
            public void hotplatformTopFailture(Throwable thr) {

            }

            @Override
            public void hotplatformlistSuccess(PageWelfareListBean pageWelfareListBean) {

            }

            @Override
            public void equitySuccess(List<EvaEquityBean> evaEquityBeans) {

            }

            @Override
            public void subjectSuccess(List<EvaSubjectBean> evaSubjectBeans) {

            }

            @Override
            public void educationSuccess(List<EvaEducationBean> evaEducationBeans) {

            }

            @Override
            public void schClasswaySuccess(List<ClassWayBean> classWayBeans) {

                // A null or empty response leaves the freshly created grid without an adapter, so
                // the popup stays open with no options.
                if (classWayBeans != null && classWayBeans.size() > 0){
                    PopClassGridViewAdapter popClassGridViewAdapter = new PopClassGridViewAdapter(getActivity(), classWayBeans);
                    popGridview.setAdapter(popClassGridViewAdapter);

                    //点击事件
                    popGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                            // classwayName is sent as its own filter in initAllData and shown on
                            // the header.
                            classwayName = classWayBeans.get(position).getName();
                            schClassway.setText(classwayName);

                            // Resets to page 1 and reloads with every stored filter, including the
                            // one just picked.
                            if (position == 0){
                                page = 1;
                                initAllData(page);
                            }else {
                                page = 1;
                                initAllData(page);
                            }
                            popupWindow.dismiss();
                        }
                    });
                }

            }

            @Override
            public void schFormSuccess(List<SchFormBean> schFormBean) {

            }

            @Override
            public void evaluatingSuccess(EvaluatingBean evaluatingBean) {

            }
        });
    }

    /**
     * 办学形式
     */
    private void initFormData() {
        presenter.getSchForm(new HotPlatformView_Interface() {
            @Override
            public void hotplatformTopSuccess(PageWelfareBean pageWelfareBean) {

            }

            @Override
            public void hotplatformTopFailture(Throwable thr) {

            }

            @Override
            public void hotplatformlistSuccess(PageWelfareListBean pageWelfareListBean) {

            }

            @Override
            public void equitySuccess(List<EvaEquityBean> evaEquityBeans) {

            }

            @Override
            public void subjectSuccess(List<EvaSubjectBean> evaSubjectBeans) {

            }

            @Override
            public void educationSuccess(List<EvaEducationBean> evaEducationBeans) {

            }

            @Override
            public void schClasswaySuccess(List<ClassWayBean> classWayBeans) {

            }

            @Override
            public void schFormSuccess(List<SchFormBean> schFormBean) {

                // Same guard as the class-size callback: with no options the grid stays empty.
                if (schFormBean != null && schFormBean.size() > 0){
                    PopGridViewAdapter popGridViewAdapter = new PopGridViewAdapter(getActivity(), schFormBean);
                    popGridview.setAdapter(popGridViewAdapter);

                    popGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                            // formName is sent as the form filter in initAllData.
                            formName = schFormBean.get(position).getName();
                            schForm.setText(formName);

                            // Resets to page 1 and reloads, then closes the popup.
                            if (position == 0){
                                page = 1;
                                initAllData(page);
                            }else {
                                page = 1;
                                initAllData(page);
                            }
                            popupWindow.dismiss();
                        }
                    });
                }
            }

            @Override
            public void evaluatingSuccess(EvaluatingBean evaluatingBean) {

            }
        });
    }

    private void initAllData(int page) {
        // Sends the page, a fixed size of 10, the stored filters and a constant 0. Example: only a
        // subject with kid 5 picked on page 1 gives getAllData(1, 10, null, null, 5, null, 0,
        // ...).
        presenter.getAllData(page, 10, classwayName, formName, kid, cname,0, new HotPlatformView_Interface() {
            @Override
            public void hotplatformTopSuccess(PageWelfareBean pageWelfareBean) {

            }

            @Override
            public void hotplatformTopFailture(Throwable thr) {
                // Any failure shows a short toast, on the first page as well as later ones.
                ToastUtils.showShort(AppliactionUtils.getApp(), "加载失败");
                // Here page is the method parameter, while the decrement targets the field, so the
                // field steps back by one only when a later page fails; a failed page 1 leaves it
                // at 1.
                if (page > 1) {
                    EducationSchoolFragment.this.page--;
                }
            }

            @Override
            public void hotplatformlistSuccess(PageWelfareListBean pageWelfareListBean) {

            }

            @Override
            public void equitySuccess(List<EvaEquityBean> evaEquityBeans) {

            }

            @Override
            public void subjectSuccess(List<EvaSubjectBean> evaSubjectBeans) {

            }

            @Override
            public void educationSuccess(List<EvaEducationBean> evaEducationBeans) {

            }

            @Override
            public void schClasswaySuccess(List<ClassWayBean> classWayBeans) {

            }

            @Override
            public void schFormSuccess(List<SchFormBean> schFormBean) {

            }

            @Override
            public void evaluatingSuccess(EvaluatingBean evaluatingBean) {
                // Any result other than "success" leaves the list, the adapter and the visible
                // views unchanged.
                if ("success".equals(evaluatingBean.getResult())){
                    list = evaluatingBean.getData().getList();

                    //an empty later page only ends the load-more, the list stays visible
                    if (list != null && (list.size() > 0 || page > 1)){
                        eduRefresh.setVisibility(View.VISIBLE);
                        eduNoImage.setVisibility(View.GONE);

                        // Page 1 replaces all rows and clears the no-more-data state, so load-more
                        // works again after an earlier end of paging.
                        if (page == 1){
                            evaluatingListAdapter.setNewData(list);
                            eduRefresh.setNoMoreData(false);
                        }else {
                            // An empty later page marks the end of paging while keeping the rows
                            // already shown.
                            if (list.size() == 0){
                                eduRefresh.finishLoadMoreWithNoMoreData();
                            }else {
                                // Appends the new rows and passes the total the server reported
                                // along with them.
                                evaluatingListAdapter.addData(list,evaluatingBean.getData().getTotal());
                            }
                        }
                    }else {
                        // Reached for a null list or an empty first page: the refresh layout is
                        // hidden and only the empty-state image shows.
                        eduNoImage.setVisibility(View.VISIBLE);
                        eduRefresh.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    //弹出框
    private void showPopupWindow(View view) {
        //设置contentView
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_listview, null);

        // Replaces the grid reference, so a callback that arrives after another header is tapped
        // fills the newer popup.
        popGridview = (GridView) contentView.findViewById(R.id.pop_Gridview);

        mDissmiss = contentView.findViewById(R.id.dissmiss);

        // The constructor's final true makes the popup focusable; full width, height wrapped to
        // its content.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // The close view, when the layout has one, dismisses this popup.
        if (mDissmiss != null){
            mDissmiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
        }else {
            mDissmiss.setVisibility(View.GONE);
        }


        // A background drawable together with setOutsideTouchable lets a touch outside the popup
        // close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        //弹出框的位置
        popupWindow.showAsDropDown(view);
    }

    /**
     * Layout inflated by onCreateView; it holds the refresh layout, list, header texts, anchor
     * line and empty-state image.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_educationschool;
    }


}
