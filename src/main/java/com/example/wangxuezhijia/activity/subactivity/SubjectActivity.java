/*
 * Shows a two-column grid of subject entries, fetched ten per page through the presenter and
 * filtered by a subject id (kId) and a grade id (cId). initData loads the first page.
 * Pull-to-refresh, load-more, and picks made in a drop-down popup change page, kId or cId and then
 * call initSubListDefault again. That method either fills the adapter or shows the empty-state
 * image. Each tab click builds a fresh popup first, then asks the presenter for subjects or
 * grades, whose callback fills that popup's grid. The fields page, kId, cId, popGridview and
 * popupWindow are the state these callbacks share.
 */
package com.example.wangxuezhijia.activity.subactivity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.hotactivity.HotSubjectActivity;
import com.example.wangxuezhijia.adapter.educationadapter.PopEducationAdapter;
import com.example.wangxuezhijia.adapter.subjectadapter.SubjectListAdapter;
import com.example.wangxuezhijia.adapter.subjectadapter.Subject_Pop_Adapter;
import com.example.wangxuezhijia.base.Base_MVP_Activity;
import com.example.wangxuezhijia.bean.EvaEducationBean;
import com.example.wangxuezhijia.bean.subject.SubjectBean;
import com.example.wangxuezhijia.bean.subject.SubjectPicBean;
import com.example.wangxuezhijia.mvp.presenter.SubjectPresenter;
import com.example.wangxuezhijia.mvp.view.SubjectView_Interface;
import com.example.wangxuezhijia.utils.AppliactionUtils;
import com.example.wangxuezhijia.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Implements View.OnClickListener so that the four views registered in initView all route their
 * clicks through the single onClick switch below.
 */
public class SubjectActivity extends Base_MVP_Activity<SubjectView_Interface, SubjectPresenter> implements View.OnClickListener{

    private TextView subText;
    private View mLine;
    private TextView clazzText;
    private RecyclerView evaluatingRecy;
    private ImageView subjectBack;
    /**
     * Grid inside the current popup; showPopupWindow replaces it on every tab click, and
     * initSubject or initClazz attach its adapter only once their response arrives.
     */
    private GridView popGridview;
    private View mDissmiss;
    private View mView;
    /**
     * The most recently created popup; the grid item clicks and the dismiss view close this
     * instance.
     */
    private PopupWindow popupWindow;

    /**
     * Notice text shown as the message of the risk dialog opened from onClick.
     */
    private String riskString = "平台机构频道页面中所展示的信息均来自平台方，不代表平台的安全性，不构成报名建议！在线培训不同于线下培训，具备一定风险性，存在报名后平台跑路的风险 ，参考价格也不代表最终报名的价格。用户应合理、谨慎评估自己承受风险的能力，在风险承受能力范围内谨慎选择报名平台。云帆课堂不参与用户在任何平台报名交易的过程，也不接受、不触碰用户的报名费用。平台如出现任何风险（包括但不限于平台退费困难/倒闭/跑路等导致报名费损失的情况），云帆课堂将不承担任何相关责任！";
    private TextView riskText;
    private ImageView subXia;
    private ImageView clazzXia;
    private SubjectListAdapter subjectListAdapter;

    /**
     * Grade filter sent with every list request; 0 means no grade filter, which is both its
     * starting value and what the first grade item sets.
     */
    private int cId;
    private Subject_Pop_Adapter subject_pop_adapter;
    /**
     * Subject filter sent with every list request; 0 means no subject filter, as set by the first
     * subject item.
     */
    private int kId;
    private SmartRefreshLayout subSmartRefresh;
    private ImageView subjectGoneImage;
    private GridLayoutManager subjectGridManager;

    @Override
    public SubjectPresenter initPresenter() {
        return new SubjectPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        //首次进来加载默认科目接口
        initSubListDefault();
    }
    /**
     * Current page of the subject list, starting at 1. Refresh and both filters reset it to 1,
     * load-more increments it (a failed one takes it back), and every request sends it with a page
     * size of 10.
     */
    int page = 1;
    /**
     * Requests one page of subject entries filtered by the current kId and cId. Only
     * subjectPicSuccess and m_SubjectFailture are handled; a failed request says so, leaves the
     * list as it was and gives a load-more's page back.
     */
    private void initSubListDefault() {
        //默认化data请求
        presenter.getSubjectPic(232, kId, cId, page, 10, new SubjectView_Interface() {
            @Override
            public void m_SubjectSuccess(List<SubjectBean> subList) {

            }

            @Override
            public void m_SubjectFailture(Throwable e) {
                ToastUtils.showShort(AppliactionUtils.getApp(), "加载失败");
                // A failed load-more gives back its page, so the next one asks for it again.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void gradeSuccess(List<EvaEducationBean> evaEducationBeans) {

            }

            @Override
            public void subjectPicSuccess(SubjectPicBean subjectPicBean) {
                if (subjectPicBean != null) {
                     String result = subjectPicBean.getResult();
                     // picList is null when the response has no data object, which the empty-state
                     // check below treats like an empty first page.
                     List<SubjectPicBean.DataBean.ListBean> picList = subjectPicBean.getData() == null ? null : subjectPicBean.getData().getList();
                     if ("success".equals(result)) {
                         //为空时隐藏页面，显示zanwu图片
                         if (picList == null || (picList.size() <= 0 && page == 1)) {
                             subjectGoneImage.setVisibility(View.VISIBLE);
                             subSmartRefresh.setVisibility(View.GONE);
                         } else {
                             subjectGoneImage.setVisibility(View.GONE);
                             subSmartRefresh.setVisibility(View.VISIBLE);
                             if (page == 1) {
                                 // Page 1 replaces the adapter contents, and setNoMoreData(false)
                                 // lets load-more work again after an earlier end-of-data state.
                                 subjectListAdapter.setNewData(picList);
                                 subSmartRefresh.setNoMoreData(false);
                             } else {
                                 // For example, if load-more asks for page 3 and gets zero items,
                                 // the user is told there is nothing more and the footer switches
                                 // to its no-more-data state.
                                 if (picList.size() == 0) {
                                     ToastUtils.showShort(AppliactionUtils.getApp(), "没有更多数据");
                                     subSmartRefresh.finishLoadMoreWithNoMoreData();
                                 } else {
                                     // Later pages are appended together with the total count from
                                     // the response.
                                     subjectListAdapter.addData(picList, subjectPicBean.getData().getTotal());
                                 }
                             }
                         }
                     }
                     // The click listener is set again on every successful response; each call
                     // replaces the previous one.
                     subjectListAdapter.setSubjectPlatformOnItemClick(new SubjectListAdapter.OnSubjectPicClickListener() {
                         @Override
                         public void onItemClick(View view, int position, List<SubjectPicBean.DataBean.ListBean> data) {
                             // Reads the clicked entry's names and kid from the list the adapter
                             // passes in, and forwards them to HotSubjectActivity under the three
                             // extra keys below.
                             String cname = data.get(position).getCname();
                             String kname = data.get(position).getKname();
                             int kid = data.get(position).getKid();
                             Intent intent = new Intent(SubjectActivity.this, HotSubjectActivity.class);
                             intent.putExtra("subjectKname", kname);
                             intent.putExtra("subjectCname", cname);
                             intent.putExtra("subjectkid", kid);
                             Log.e("www", kid+"");
                             startActivity(intent);
                         }
                     });
                 }
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_subject;
    }

    @Override
    protected void initView() {

        // Binds the views that the click handlers and list callbacks use; a response handled
        // before this point would reach unbound fields.
        subText = findViewById(R.id.sub_text);
        clazzText = findViewById(R.id.clazz_text);
        mLine = findViewById(R.id.line);
        mView = findViewById(R.id.view);

        evaluatingRecy = findViewById(R.id.evaluating_recyclerview);
        subjectBack = findViewById(R.id.subject_back_image);
        riskText = findViewById(R.id.risk_text);
        subXia = findViewById(R.id.sub_xia);
        clazzXia = findViewById(R.id.clazz_xia);

        // Tab texts, back image and risk text share this activity as their listener, and onClick
        // tells them apart by view id.
        subText.setOnClickListener(this);
        subjectBack.setOnClickListener(this);
        clazzText.setOnClickListener(this);
        riskText.setOnClickListener(this);

        subSmartRefresh = findViewById(R.id.sub_smartfresh);
        subjectGoneImage = findViewById(R.id.subject_image_gone);
        // Two columns per row for the subject list.
        subjectGridManager = new GridLayoutManager(this, 2);
        subjectListAdapter = new SubjectListAdapter(this);

        evaluatingRecy.setLayoutManager(subjectGridManager);
        evaluatingRecy.setAdapter(subjectListAdapter);

        subSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新时的接口请求，和默认化接口的改变有关
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        initSubListDefault();
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });

        subSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Same 1000 ms delay as refresh; finishLoadMore likewise ends the footer animation
                // before the response arrives.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page is incremented before the request; a failed request gives it
                        // back, while an empty load still advances it.
                        page++;
                        initSubListDefault();
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);
            }
        });
    }


    /**
     * A Handler made with the no-argument constructor is bound to the looper of the thread that
     * creates the activity, so the posted runnables run there and may touch views.
     */
    Handler handler = new Handler();


    private void showPopupWindow(View v) {

        // Inflated with no parent, so the size comes from the PopupWindow constructor below rather
        // than from the layout root.
        @SuppressLint("InflateParams") View popView = LayoutInflater.from(this).inflate(R.layout.pop_listview, null);
        popGridview = popView.findViewById(R.id.pop_Gridview);
        mDissmiss = popView.findViewById(R.id.dissmiss);
        // 取长宽常量
        final int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final int width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 点击空白区域消失
        popupWindow = new PopupWindow(popView, width, height, true);

        if (mDissmiss != null) {
            mDissmiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
        }else {
            mDissmiss.setVisibility(View.GONE);
        }

        // 弹窗点击空白区域可消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Anchored below the view passed in; both tabs pass mLine, so the popup always drops from
        // the same place.
        popupWindow.showAsDropDown(v);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sub_text:
                //选中的话显示科目的popupwindow
                showPopupWindow(mLine);
                // Highlights the chosen tab in blue, greys the other, and shows only the chosen
                // tab's indicator image.
                subText.setTextColor(Color.parseColor("#FF2571E2"));
                clazzText.setTextColor(Color.parseColor("#FF3D3D3D"));
                subXia.setVisibility(View.VISIBLE);
                clazzXia.setVisibility(View.GONE);
                initSubject();
                break;
            case R.id.clazz_text:
                //选中的话显示年级的popupwindow
                showPopupWindow(mLine);
                subText.setTextColor(Color.parseColor("#FF3D3D3D"));
                clazzText.setTextColor(Color.parseColor("#FF2571E2"));
                subXia.setVisibility(View.GONE);
                clazzXia.setVisibility(View.VISIBLE);
                initClazz();
                break;
            case R.id.risk_text:
                // The dialog shows the notice text with a single button that only closes it.
                AlertDialog.Builder dialog = new AlertDialog.Builder(this).setTitle("风险提示")
                        .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setMessage(riskString);
                dialog.create();
                dialog.show();
                break;
            case R.id.subject_back_image:
                // Closes this screen and returns to the previous one.
                finish();
                break;
        }
    }

    /**
     * 显示年级信息
     */
    private void initClazz() {
        // Fetches the grade list; only gradeSuccess acts on it, so a failure leaves the popup grid
        // without an adapter.
        presenter.getGrade(new SubjectView_Interface() {
            @Override
            public void m_SubjectSuccess(List<SubjectBean> subList) {

            }

            @Override
            public void m_SubjectFailture(Throwable e) {

            }

            @Override
            public void gradeSuccess(final List<EvaEducationBean> evaEducationBeans) {
                // An empty or null grade list leaves the popup showing with nothing in it.
                if (evaEducationBeans != null && evaEducationBeans.size() > 0) {
                    PopEducationAdapter educationAdapter = new PopEducationAdapter(SubjectActivity.this, evaEducationBeans);
                    popGridview.setAdapter(educationAdapter);
                    popGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Position 0 clears the grade filter. For example, tapping position 2
                            // sets cId to the cid of the third bean; either way the list restarts
                            // at page 1 with the current kId kept.
                            if (position == 0) {
                                cId = 0;
                                page = 1;
                                //调用接口做年级的筛选
                                initSubListDefault();
                            } else {
                                cId = evaEducationBeans.get(position).getCid();
                                page = 1;
                                initSubListDefault();
                            }
                            // Closes the popup after every pick, including the "all" item at
                            // position 0.
                            popupWindow.dismiss();
                        }
                    });
                }
            }

            @Override
            public void subjectPicSuccess(SubjectPicBean subjectPicBean) {

            }
        });
    }

    /**
     * 显示科目信息
     */
    private void initSubject() {
        // Fetches the subject list for the popup; only m_SubjectSuccess acts on it.
        presenter.getSubjectTop_P(new SubjectView_Interface() {
            @Override
            public void m_SubjectSuccess(final List<SubjectBean> subList) {
                // Nothing is attached to the grid when the list is null or empty, so the popup
                // stays blank.
                if (subList != null && subList.size() > 0) {
                    subject_pop_adapter = new Subject_Pop_Adapter(SubjectActivity.this, subList);
                    popGridview.setAdapter(subject_pop_adapter);
                    //调用接口做科目分类的筛选
                    popGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Position 0 clears the subject filter; any other position takes that
                            // subject's kid. Both branches reset to page 1 and reload with the
                            // current cId kept.
                            if (position == 0) {
                                kId = 0;
                                page = 1;
                                initSubListDefault();
                            } else {
                                kId = subList.get(position).getKid();
                                page = 1;
                                initSubListDefault();
                            }
                            // The popup closes once the new request has been issued, before its
                            // response arrives.
                            popupWindow.dismiss();
                        }
                    });
                }
            }

            // A failed subject request is ignored, leaving the already shown popup empty.
            @Override
            public void m_SubjectFailture(Throwable e) {
            }

            @Override
            public void gradeSuccess(List<EvaEducationBean> evaEducationBeans) {

            }

            @Override
            public void subjectPicSuccess(SubjectPicBean subjectPicBean) {

            }
        });


    }
}
