/*
 * Shows a paged list of evaluation entries that the user can narrow with four filter tabs, and
 * opens a detail screen when an entry is tapped. Each tab tap first builds a drop-down popup under
 * the divider view, then asks the presenter for that filter's choices. The success callback fills
 * the popup's grid, and a grid tap stores the choice in a field, relabels the tab, resets to page
 * 1 and reloads. Every list load goes through initAllData, which sends the current page and all
 * four filter fields at once, so the filters combine. Pull-to-refresh and load-more wait one
 * second, adjust page, and call the same loader.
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
import androidx.annotation.Nullable;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Each presenter request gets its own anonymous HotPlatformView_Interface, and only the callback
 * matching that request has a body; the rest are empty, hotplatformTopFailture included in every
 * one of them.
 */
public class EvaluatingFragment extends Base_MVP_Fragment<HotPlatformView_Interface, HotPlatformPresenter> implements View.OnClickListener {
    private SmartRefreshLayout evaRefresh;
    private RecyclerView evaluatingRecy;
    private TextView evaSubject, evaEducation, evaClassway, evaFormt;
    private EvaluatingListAdapter evaluatingListAdapter;
    /**
     * Built with no Looper argument, so it posts to the thread that creates the fragment; both the
     * refresh and load-more delays run through it.
     */
    Handler handler = new Handler();
    /**
     * Replaced on every tab tap by showPopupWindow; the grid-item listeners dismiss whichever
     * popup is current when they fire.
     */
    private PopupWindow popupWindow;
    private View mLine;
    /**
     * Grid inside the newest popup. The filter callbacks set its adapter, so showPopupWindow must
     * have run before their data arrives.
     */
    private GridView popGridview;
    /**
     * 1-based page sent with every list request. Refresh sets it to 1, load more adds 1 before
     * sending, and every filter pick sets it back to 1; e.g. two load-mores after a refresh ask
     * for page 3.
     */
    private int page = 1;
    /**
     * Filter values sent by initAllData. The strings stay null and kid stays 0 until the user
     * picks from the matching popup; a later pick replaces the earlier one, and nothing in this
     * class sets them back.
     */
    private String classwayName;
    private String formName;
    private View mDissmiss;
    private int kid;
    /**
     * Kept only to relabel the subject tab; the request sends kid, not this name.
     */
    private String kname;
    private String cname;
    private ImageView noDataImg;

    @Override
    public HotPlatformPresenter initPresenter() {
        return new HotPlatformPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_evaluating;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without a parent view and wires all views and listeners before the view is
        // returned.
        View view = View.inflate(AppliactionUtils.getApp(), getLayoutId(), null);
        initView(view);
        return view;
    }

    @Override
    protected void initView(View view) {
        evaRefresh = view.findViewById(R.id.eva_smartrefresh);
        evaluatingRecy = view.findViewById(R.id.evaluating_rv_list);
        mLine = view.findViewById(R.id.line);
        evaSubject = view.findViewById(R.id.eva_subject_text);
        evaEducation = view.findViewById(R.id.eva_education_text);
        evaClassway = view.findViewById(R.id.eva_classway_text);
        evaFormt = view.findViewById(R.id.eva_formt_text);
        noDataImg = view.findViewById(R.id.eva_noDataImg);
        evaSubject.setOnClickListener(this);
        evaEducation.setOnClickListener(this);
        evaClassway.setOnClickListener(this);
        evaFormt.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        evaluatingListAdapter = new EvaluatingListAdapter(getActivity());
        evaluatingRecy.setLayoutManager(linearLayoutManager);
        evaluatingRecy.setAdapter(evaluatingListAdapter);
        evaluatingListAdapter.setOnEvaItemClickListener(new EvaluatingListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos, List<EvaluatingBean.DataBean.ListBean> evaList) {
                // pos indexes the list the adapter hands back, and the entry's id is the only
                // value passed to DetailsActivity, under the key "id".
                int id = evaList.get(pos).getId();
                Intent intent = new Intent(getActivity(), DetailsActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        evaRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // Waits one second on the handler before reloading. finishRefresh is called right
                // after initAllData sends the request, so stopping the spinner is not tied to the
                // response; the rows change later in evaluatingSuccess.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Back to the first page so evaluatingSuccess replaces the rows instead of
                        // appending to them.
                        page = 1;
                        initAllData();
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });
        evaRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Advanced before sending, so the request asks for the next page with the
                        // same filters, and evaluatingSuccess sees the new value when it decides
                        // to append.
                        page++;
                        initAllData();
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);
            }
        });
    }

    @Override
    protected void initData() {
        // The first load asks for page 1, with the unset filters.
        initAllData();

    }

    /**
     * Builds a fresh popup on each call from pop_listview and shows it below the given anchor,
     * which onClick always passes as the divider line. The popup takes focus and closes on the
     * dismiss view or, with the background and outside-touch settings below, on a touch outside
     * it.
     */
    private void showPopupWindow(View mLine) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_listview, null);
        popGridview = view.findViewById(R.id.pop_Gridview);
        mDissmiss = view.findViewById(R.id.dissmiss);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        if (mDissmiss != null) {
            mDissmiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
        } else {
            mDissmiss.setVisibility(View.GONE);
        }
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置PopupWindow可以获得焦点
        popupWindow.setFocusable(true);
        // 设置PopupWindow可触摸
        popupWindow.setTouchable(true);
        // 设置非PopupWindow区域可触摸
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(mLine);
    }

    @Override
    public void onClick(View view) {
        // Each tab runs the same three steps in the same order: show the popup, colour itself with
        // the highlight and the other three grey, then request its choices. The popup must come
        // first because the request's callback writes into popGridview.
        switch (view.getId()) {
            case R.id.eva_subject_text:
                showPopupWindow(mLine);
                evaSubject.setTextColor(Color.parseColor("#FF2571E2"));
                evaEducation.setTextColor(Color.parseColor("#FF3D3D3D"));
                evaClassway.setTextColor(Color.parseColor("#FF3D3D3D"));
                evaFormt.setTextColor(Color.parseColor("#FF3D3D3D"));
                initSubjectData();
                break;
            case R.id.eva_education_text:
                showPopupWindow(mLine);
                evaSubject.setTextColor(Color.parseColor("#FF3D3D3D"));
                evaEducation.setTextColor(Color.parseColor("#FF2571E2"));
                evaClassway.setTextColor(Color.parseColor("#FF3D3D3D"));
                evaFormt.setTextColor(Color.parseColor("#FF3D3D3D"));
                initEduData();

                break;
            case R.id.eva_classway_text:
                showPopupWindow(mLine);
                evaSubject.setTextColor(Color.parseColor("#FF3D3D3D"));
                evaEducation.setTextColor(Color.parseColor("#FF3D3D3D"));
                evaClassway.setTextColor(Color.parseColor("#FF2571E2"));
                evaFormt.setTextColor(Color.parseColor("#FF3D3D3D"));
                initClasswayData();

                break;
            case R.id.eva_formt_text:
                showPopupWindow(mLine);
                evaSubject.setTextColor(Color.parseColor("#FF3D3D3D"));
                evaEducation.setTextColor(Color.parseColor("#FF3D3D3D"));
                evaClassway.setTextColor(Color.parseColor("#FF3D3D3D"));
                evaFormt.setTextColor(Color.parseColor("#FF2571E2"));
                initFormData();

                break;
            default:
                break;
        }
    }

    private void initSubjectData() {
        // On success the grid shows the subjects; the tapped row index i picks the same entry from
        // the list the adapter was built with.
        presenter.getSubject(new HotPlatformView_Interface() {
            @Override
            public void subjectSuccess(List<EvaSubjectBean> evaSubjectBean) {
                PopSubjectAdapter popSubjectAdapter = new PopSubjectAdapter(getActivity(), evaSubjectBean);
                popGridview.setAdapter(popSubjectAdapter);
                popGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // The subject's kid is the value that filters the list.
                        kid = evaSubjectBean.get(i).getKid();
                        kname = evaSubjectBean.get(i).getKname();
                        evaSubject.setText(kname);
                        // Whichever entry is picked, the first one included, the list restarts at
                        // page 1 and reloads with the new filter before the popup closes.
                        if (i == 0) {
                            page = 1;
                            initAllData();
                        } else {
                            page = 1;
                            initAllData();
                        }
                        popupWindow.dismiss();
                    }
                });
            }

            @Override
            public void educationSuccess(List<EvaEducationBean> educationBeans) {

            }

            @Override
            public void evaluatingSuccess(EvaluatingBean evaluatingBean) {

            }

            @Override
            public void hotplatformTopSuccess(PageWelfareBean pageWelfareBean) {

            }

            @Override
            public void hotplatformTopFailture(Throwable t) {

            }

            @Override
            public void hotplatformlistSuccess(PageWelfareListBean pageWelfareListBean) {

            }

            @Override
            public void schFormSuccess(List<SchFormBean> schFormBean) {

            }

            @Override
            public void schClasswaySuccess(List<ClassWayBean> classWayBeans) {

            }

            @Override
            public void equitySuccess(List<EvaEquityBean> equityBeans) {

            }
        });
    }

    private void initEduData() {
        // Works like the subject filter, but the chosen entry's cname is both the tab label and
        // the value sent; kid and the other filters keep their values.
        presenter.getEducation(new HotPlatformView_Interface() {
            @Override
            public void educationSuccess(List<EvaEducationBean> educationBeans) {
                PopEducationAdapter popEducationAdapter = new PopEducationAdapter(getActivity(), educationBeans);
                popGridview.setAdapter(popEducationAdapter);
                popGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        cname = educationBeans.get(i).getCname();
                        evaEducation.setText(cname);
                        if (i == 0) {
                            page = 1;
                            initAllData();
                        } else {
                            page = 1;
                            initAllData();
                        }

                        popupWindow.dismiss();
                    }
                });
            }

            @Override
            public void evaluatingSuccess(EvaluatingBean evaluatingBean) {

            }

            @Override
            public void hotplatformTopSuccess(PageWelfareBean pageWelfareBean) {

            }

            @Override
            public void hotplatformTopFailture(Throwable t) {

            }

            @Override
            public void hotplatformlistSuccess(PageWelfareListBean pageWelfareListBean) {

            }

            @Override
            public void schFormSuccess(List<SchFormBean> schFormBean) {

            }

            @Override
            public void schClasswaySuccess(List<ClassWayBean> classWayBeans) {

            }

            @Override
            public void equitySuccess(List<EvaEquityBean> equityBeans) {

            }

            @Override
            public void subjectSuccess(List<EvaSubjectBean> evaSubjectBean) {

            }
        });
    }

    private void initClasswayData() {
        presenter.getSchClassway(new HotPlatformView_Interface() {
            @Override
            public void schClasswaySuccess(List<ClassWayBean> classWayBeans) {
                // A null or empty list sets no adapter, so the freshly built popup from
                // showPopupWindow stays empty.
                if (classWayBeans != null && classWayBeans.size() > 0) {
                    PopClassGridViewAdapter popClassGridViewAdapter = new PopClassGridViewAdapter(getActivity(), classWayBeans);
                    popGridview.setAdapter(popClassGridViewAdapter);
                    popGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // The name is both the tab label and the classwayName value sent by
                            // initAllData.
                            classwayName = classWayBeans.get(i).getName();
                            evaClassway.setText(classwayName);
                            if (i == 0) {
                                page = 1;
                                initAllData();
                            } else {
                                page = 1;
                                initAllData();
                            }
                            popupWindow.dismiss();
                        }
                    });
                }


            }

            @Override
            public void educationSuccess(List<EvaEducationBean> educationBeans) {

            }

            @Override
            public void evaluatingSuccess(EvaluatingBean evaluatingBean) {

            }

            @Override
            public void hotplatformTopSuccess(PageWelfareBean pageWelfareBean) {

            }

            @Override
            public void hotplatformTopFailture(Throwable t) {

            }

            @Override
            public void hotplatformlistSuccess(PageWelfareListBean pageWelfareListBean) {

            }

            @Override
            public void schFormSuccess(List<SchFormBean> schFormBean) {

            }

            @Override
            public void equitySuccess(List<EvaEquityBean> equityBeans) {

            }

            @Override
            public void subjectSuccess(List<EvaSubjectBean> evaSubjectBean) {

            }
        });
    }

    private void initFormData() {
        presenter.getSchForm(new HotPlatformView_Interface() {
            @Override
            public void schFormSuccess(List<SchFormBean> schFormBean) {
                // Same guard as the class-way filter: a null or empty list leaves the new popup's
                // grid empty.
                if (schFormBean != null && schFormBean.size() > 0) {
                    PopGridViewAdapter popGridViewAdapter = new PopGridViewAdapter(getActivity(), schFormBean);
                    popGridview.setAdapter(popGridViewAdapter);
                    popGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // formName reaches initAllData the same way classwayName does.
                            formName = schFormBean.get(i).getName();
                            evaFormt.setText(formName);
                            if (i == 0) {
                                page = 1;
                                initAllData();
                            } else {
                                page = 1;
                                initAllData();
                            }
                            popupWindow.dismiss();
                        }
                    });
                }

            }

            @Override
            public void educationSuccess(List<EvaEducationBean> educationBeans) {

            }

            @Override
            public void evaluatingSuccess(EvaluatingBean evaluatingBean) {

            }

            @Override
            public void hotplatformTopSuccess(PageWelfareBean pageWelfareBean) {

            }

            @Override
            public void hotplatformTopFailture(Throwable t) {

            }

            @Override
            public void hotplatformlistSuccess(PageWelfareListBean pageWelfareListBean) {

            }

            @Override
            public void schClasswaySuccess(List<ClassWayBean> classWayBeans) {

            }

            @Override
            public void equitySuccess(List<EvaEquityBean> equityBeans) {

            }

            @Override
            public void subjectSuccess(List<EvaSubjectBean> evaSubjectBean) {

            }
        });
    }

    private void initAllData() {
        // Sends the current page, the fixed arguments 10 and 1, and all four filters together.
        // E.g. after picking a class way and then loading more once, the request carries page 2
        // and that classwayName, plus any kid or cname picked earlier.
        presenter.getAllData(page, 10, classwayName, formName, kid, cname, 1, new HotPlatformView_Interface() {
            @Override
            public void evaluatingSuccess(EvaluatingBean evaluatingBean) {
                // Any result other than "success" changes nothing on screen, so the rows already
                // shown stay.
                if ("success".equals(evaluatingBean.getResult())) {
                    List<EvaluatingBean.DataBean.ListBean> list = evaluatingBean.getData().getList();
                    // an empty later page only ends loading more, it keeps the shown list
                    if (list != null && (list.size() > 0 || page > 1)) {
                        noDataImg.setVisibility(View.GONE);
                        evaRefresh.setVisibility(View.VISIBLE);
                        // Page 1 replaces all rows and re-enables loading more, undoing an earlier
                        // finishLoadMoreWithNoMoreData from a previous filter or scroll.
                        if (page == 1) {
                            evaluatingListAdapter.setNewData(list);
                            evaRefresh.setNoMoreData(false);
                        } else {
                            if (list.size() == 0) {
                                // An empty later page ends the list. The rows already shown
                                // stay.
                                evaRefresh.finishLoadMoreWithNoMoreData();
                            } else {
                                // Appends the new rows; the total from the response is handed to
                                // the adapter with them.
                                evaluatingListAdapter.addData(list, evaluatingBean.getData().getTotal());
                            }
                        }
                    }else {
                            // Reached for a null list on any page or an empty first page: the
                            // placeholder image takes the place of the whole refresh layout. A
                            // later filter pick that returns rows shows the list again.
                            noDataImg.setVisibility(View.VISIBLE);
                            evaRefresh.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void educationSuccess(List<EvaEducationBean> educationBeans) {

            }

            @Override
            public void hotplatformTopSuccess(PageWelfareBean pageWelfareBean) {

            }

            @Override
            public void hotplatformTopFailture(Throwable t) {

            }

            @Override
            public void hotplatformlistSuccess(PageWelfareListBean pageWelfareListBean) {

            }

            @Override
            public void schFormSuccess(List<SchFormBean> schFormBean) {

            }

            @Override
            public void schClasswaySuccess(List<ClassWayBean> classWayBeans) {

            }

            @Override
            public void equitySuccess(List<EvaEquityBean> equityBeans) {

            }

            @Override
            public void subjectSuccess(List<EvaSubjectBean> evaSubjectBean) {

            }
        });
    }
}
