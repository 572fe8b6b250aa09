/*
 * Builds a home screen from presenter requests: a banner, two ad images and several lists, with
 * taps leading to other screens or to other pages of the host activity's pager. Each request
 * passes its own anonymous PageView_Interface in which only the matching callback does anything. A
 * successful callback replaces a RecyclerView's layout manager and adapter, so the last response
 * to arrive wins, while an empty or unsuccessful one leaves the list unchanged. Fields carry state
 * between taps and requests: category ids drive the welfare and subject lists, status and flag
 * pick the resource type code, and the stored banner and ad data back later clicks.
 */
package com.example.wangxuezhijia.fragment.homepagefragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.detailsactivity.DetailsActivity;
import com.example.wangxuezhijia.activity.detailsactivity.DetailsWebviewActivity;
import com.example.wangxuezhijia.activity.hotactivity.HotSearchActivity;
import com.example.wangxuezhijia.activity.hotactivity.HotSubjectActivity;
import com.example.wangxuezhijia.activity.messageactivity.MessageActivity;
import com.example.wangxuezhijia.activity.shopactivity.ShopActivity;
import com.example.wangxuezhijia.activity.subactivity.StudyShareActivity;
import com.example.wangxuezhijia.activity.subactivity.SubjectActivity;
import com.example.wangxuezhijia.activity.webviewactivity.AD1WebviewActivity;
import com.example.wangxuezhijia.activity.webviewactivity.SlideshowWebviewActivity;
import com.example.wangxuezhijia.adapter.educationadapter.PageEduListAdapter;
import com.example.wangxuezhijia.adapter.subjectadapter.PageStudyResourceListAdapter;
import com.example.wangxuezhijia.adapter.subjectadapter.PageSubjectListAdapter;
import com.example.wangxuezhijia.adapter.subjectadapter.PageSubjectTopAdapter;
import com.example.wangxuezhijia.adapter.subjectadapter.PageWelfareListAdapter;
import com.example.wangxuezhijia.adapter.subjectadapter.PageWelfareTopAdapter;
import com.example.wangxuezhijia.base.Base_MVP_Fragment;
import com.example.wangxuezhijia.bean.ADBean;
import com.example.wangxuezhijia.bean.EducationListBean;
import com.example.wangxuezhijia.bean.EducationTopBean;
import com.example.wangxuezhijia.bean.PageWelfareBean;
import com.example.wangxuezhijia.bean.PageWelfareListBean;
import com.example.wangxuezhijia.bean.SlideShowBean;
import com.example.wangxuezhijia.bean.ZhengCeBean;
import com.example.wangxuezhijia.bean.subject.SubjectPicBean;
import com.example.wangxuezhijia.mvp.presenter.PagePresenter;
import com.example.wangxuezhijia.mvp.view.PageView_Interface;
import com.example.wangxuezhijia.utils.NoScrollViewPager;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

/**
 * The fragment is its own click listener for every tappable view and also the banner's listener,
 * so onClick and OnBannerClick are the only entry points for user taps. Requests go through the
 * presenter field, which is not declared here and so comes from the base class.
 */
public class PageFragment extends Base_MVP_Fragment<PageView_Interface, PagePresenter> implements View.OnClickListener, OnBannerListener {
    private static final String TAG = "PageFragment";
    /**
     * Tappable rows that open the shop, subject and study screens or switch the host pager; they
     * hold no data of their own.
     */
    private RelativeLayout shopRR, pageHotRR, studyRR, subjectRR;
    /**
     * The six lists filled by request callbacks. Each one gets a brand-new layout manager and
     * adapter every time its request succeeds with items, so an adapter lasts only until the next
     * successful response for the same list.
     */
    private RecyclerView eduRecyList, welfareTopRecy, welfareRecyList, subjectTopRecy, subjectRecyList, studyRecyList;
    /**
     * Tab and link labels. Information, news and policy swap the content of eduRecyList; resource
     * and share, plus the three school levels, choose the code for studyRecyList; the three "more"
     * labels only navigate.
     */
    private TextView informationText, newsText, policyText, resourceText, shareText, primaryText, juniorHighText, seniorHighText, morePlatformText, moreresourceText, morerepolicyText;
    /**
     * status is 0 while the resource tab is selected (the starting state) and 1 after the share
     * tab is tapped. product_id holds the welfare category last tapped in the welfare strip and is
     * read only by initWelList, so it stays 0 until the first tap.
     */
    private int status = 0, product_id;
    /**
     * AD1 pairs with adData entry 0 and AD2 with entry 1, both for the image loaded in initAD and
     * for the click target in onClick.
     */
    private ImageView pageMessageImage, AD1, AD2;
    /**
     * This pager belongs to the host activity, not to this fragment's layout; onClick moves it to
     * other pages.
     */
    private NoScrollViewPager homeViewpager;
    private Button searchBtn;
    /**
     * Name of the subject category last tapped in the subject strip, set together with
     * product_xid.
     */
    private String product_xname;
    /**
     * Subject category id from the last tap in the subject strip. initSubjectPicList requests
     * pictures for it, while the first load uses the fixed id 7 instead.
     */
    private int product_xid;
    /**
     * School level for the resource list: 0 is primary (the default), 1 is junior high, 2 is
     * senior high. Together with status it picks the type code passed to initResourceList.
     */
    private int flag = 0;
    private Banner bannerImage;
    /**
     * Slide entries from the last slideshow response, stored before the result check.
     * OnBannerClick indexes it by slide position, and GlideImageLoader receives its elements as
     * the path objects.
     */
    private List<SlideShowBean.DataBean> showBeanData;
    /**
     * Ad entries from the last ad response, also stored before the result check, so onClick reads
     * them whatever the result string said.
     */
    private List<ADBean.DataBean> adData;
    private String description;

    @Override
    public PagePresenter initPresenter() {
        return new PagePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root element's layout attributes are not resolved
        // against container. initView binds every child before the view is returned, so the fields
        // are set before any request callback can use them.
        View view = View.inflate(getActivity(), getLayoutId(), null);
        initView(view);
        return view;
    }

    @Override
    protected void initView(View view) {
        // Every lookup except homeViewpager searches the inflated view. Later callbacks and click
        // handlers all read these fields, so this must run before initData's requests.
        searchBtn = view.findViewById(R.id.search_Button);
        AD1 = view.findViewById(R.id.platform1);
        AD2 = view.findViewById(R.id.platform2);
        bannerImage = view.findViewById(R.id.banner);
        welfareTopRecy = view.findViewById(R.id.welfare_Top_recyclerview);
        //福利列表布局
        welfareRecyList = view.findViewById(R.id.welfare_recyclerview_list);
        //学科云图顶部分类布局
        subjectTopRecy = view.findViewById(R.id.subject_Top_Recyclerview);
        //学科云图列表布局
        subjectRecyList = view.findViewById(R.id.subject_RecyList);
        //教育资讯列表布局
        eduRecyList = view.findViewById(R.id.information_recyList);
        studyRecyList = view.findViewById(R.id.studyRecyList);
        informationText = view.findViewById(R.id.informationText);
        newsText = view.findViewById(R.id.newsText);
        policyText = view.findViewById(R.id.policyText);
        resourceText = view.findViewById(R.id.resourceText);
        // Starting the resource tab in bold marks it as selected, which matches status starting at
        // 0.
        resourceText.setTypeface(Typeface.DEFAULT_BOLD);
        shareText = view.findViewById(R.id.shareText);
        primaryText = view.findViewById(R.id.primaryText);
        juniorHighText = view.findViewById(R.id.juniorHighText);
        seniorHighText = view.findViewById(R.id.seniorHighText);
        morePlatformText = view.findViewById(R.id.morePlatform_text);
        moreresourceText = view.findViewById(R.id.moreresource_text);
        morerepolicyText = view.findViewById(R.id.morepolicy_text);
        pageMessageImage = view.findViewById(R.id.page_message_image);
        subjectRR = view.findViewById(R.id.subject_RR);
        shopRR = view.findViewById(R.id.shop_RR);
        pageHotRR = view.findViewById(R.id.pageHot_RR);
        studyRR = view.findViewById(R.id.study_RR);
        // Looked up in the activity's view tree, so it needs the fragment attached to an activity
        // whose layout contains this id; the pager cases in onClick use it directly.
        homeViewpager = getActivity().findViewById(R.id.homePager_Viewpager);
        // Every listener here is this fragment; onClick tells the views apart by id.
        AD1.setOnClickListener(this);
        AD2.setOnClickListener(this);
        informationText.setOnClickListener(this);
        newsText.setOnClickListener(this);
        policyText.setOnClickListener(this);
        resourceText.setOnClickListener(this);
        shareText.setOnClickListener(this);
        primaryText.setOnClickListener(this);
        juniorHighText.setOnClickListener(this);
        seniorHighText.setOnClickListener(this);
        subjectRR.setOnClickListener(this);
        shopRR.setOnClickListener(this);
        pageHotRR.setOnClickListener(this);
        studyRR.setOnClickListener(this);
        searchBtn.setOnClickListener(this);
        pageMessageImage.setOnClickListener(this);
        morePlatformText.setOnClickListener(this);
        moreresourceText.setOnClickListener(this);
        morerepolicyText.setOnClickListener(this);
        // Banner taps reach OnBannerClick with the tapped slide's position.
        bannerImage.setOnBannerListener(this);
    }

    @Override
    protected void initData() {
        // Requests are issued in this order: ads, banner, the two category strips, then the
        // default contents. No call here waits for another, and each callback fills only its own
        // views.
        initAD();
        initBanner();
        //福利热门分类
        presenter.getWelfareTop(1, "YM-003", new PageView_Interface() {
            // Welfare category strip, requested with the fixed arguments 1 and a category code.
            // Tapping an item stores its product id in product_id and reloads the welfare grid for
            // it.
            @Override
            public void pagewelfareTopSuccess(PageWelfareBean bean) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                List<PageWelfareBean.DataBean> data = bean.getData();
                String result = bean.getResult();
                // Putting the constant first in equals means a null result just fails the check
                // instead of throwing. A null or empty data list also leaves the strip without an
                // adapter.
                if ("success".equals(result) && data != null && data.size() > 0) {
                    PageWelfareTopAdapter pageWelfareTopAdapter = new PageWelfareTopAdapter(getActivity(), data);
                    welfareTopRecy.setLayoutManager(linearLayoutManager);
                    welfareTopRecy.setAdapter(pageWelfareTopAdapter);
                    pageWelfareTopAdapter.setOnItemClickListener(new PageWelfareTopAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // data is the list captured from this response and handed to the
                            // adapter, so the tapped position indexes the same items the strip
                            // shows.
                            PageWelfareBean.DataBean dataBean = data.get(position);
                            product_id = dataBean.getProduct_id();
                            Log.i("qqq",product_id+"");
                            // The adapter is given the tapped position and every row is redrawn.
                            // initWelList runs after product_id is set, because it reads that
                            // field to choose the welfare list.
                            pageWelfareTopAdapter.setPosition(position);
                            pageWelfareTopAdapter.notifyDataSetChanged();
                            initWelList();
                        }
                    });
                }
            }

            @Override
            public void subjectPicSuccess(SubjectPicBean bean) {
            }

            @Override
            public void welfarelistSuccess(PageWelfareListBean pageWelfareListBean) {
            }

            @Override
            public void zhengceSuccess(ZhengCeBean bean) {

            }

            @Override
            public void zhengceFailture(Throwable e) {

            }

            @Override
            public void slideshowSuccess(SlideShowBean bean) {

            }

            @Override
            public void studyShareListSuccess(EducationListBean bean) {

            }

            @Override
            public void pageEduTopSuccess(EducationTopBean bean) {

            }

            @Override
            public void adSuccess(ADBean bean) {

            }
        });
        //学习云图热门分类
        presenter.getWelfareTop(1, "YM-004", new PageView_Interface() {
            // Subject category strip: the same request with a different code. A tap stores
            // product_xid and product_xname, then reloads the subject picture grid.
            @Override
            public void pagewelfareTopSuccess(PageWelfareBean bean) {
                String result = bean.getResult();
                if ("success".equals(result)) {
                    List<PageWelfareBean.DataBean> data = bean.getData();
                    if (data != null && data.size() > 0) {
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        PageSubjectTopAdapter pageSubjectTopAdapter = new PageSubjectTopAdapter(getActivity(), data);
                        subjectTopRecy.setLayoutManager(linearLayoutManager);
                        subjectTopRecy.setAdapter(pageSubjectTopAdapter);
                        pageSubjectTopAdapter.setOnItemClickListener(new PageSubjectTopAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                PageWelfareBean.DataBean dataBean = data.get(position);
                                // A null entry at the tapped position is ignored: no field
                                // changes, no redraw and no request.
                                if (dataBean != null) {
                                    product_xid = dataBean.getProduct_id();
                                    Log.i("ppp", product_xid + "");
                                    product_xname = dataBean.getProduct_name();
                                    pageSubjectTopAdapter.setPosition(position);
                                    pageSubjectTopAdapter.notifyDataSetChanged();
                                    // Reads product_xid, so it has to come after the assignment
                                    // above.
                                    initSubjectPicList();
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void subjectPicSuccess(SubjectPicBean bean) {
            }

            @Override
            public void welfarelistSuccess(PageWelfareListBean pageWelfareListBean) {
            }

            @Override
            public void zhengceSuccess(ZhengCeBean bean) {

            }

            @Override
            public void zhengceFailture(Throwable e) {

            }

            @Override
            public void slideshowSuccess(SlideShowBean bean) {

            }

            @Override
            public void studyShareListSuccess(EducationListBean bean) {

            }

            @Override
            public void pageEduTopSuccess(EducationTopBean bean) {

            }

            @Override
            public void adSuccess(ADBean bean) {

            }
        });
        // Default contents before any tap: the welfare grid for product id 18, the information tab
        // of eduRecyList, subject pictures for category 7, and resource type 10. Type 10 is the
        // code the tabs use for primary level with status 0, so it matches the starting values of
        // flag and status.
        initWelIDList();
        initEduDataList();
        initSubjectPicListDefault();
        initResourceList(10);
    }

    /**
     * Fills the subject picture grid for the fixed category 7 before the user picks a category.
     * Its tap handling matches initSubjectPicList, so either grid opens the same screen with the
     * same extras.
     */
    private void initSubjectPicListDefault() {
        presenter.getSubjectPicList(7, 0, 0, new PageView_Interface() {
            @Override
            public void subjectPicSuccess(SubjectPicBean bean) {
                // A null bean does nothing. Otherwise the list is read from the bean's data before
                // the result string is checked, and nothing is shown unless the result is success
                // and the list has items.
                if (bean != null) {
                    String result = bean.getResult();
                    List<SubjectPicBean.DataBean.ListBean> list = bean.getData().getList();
                    if ("success".equals(result)) {
                        if (list != null && list.size() > 0) {
                            // Two-column grid.
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                            // A fresh adapter is filled with the list before it is attached to the
                            // two-column grid.
                            PageSubjectListAdapter pageSubjectListAdapter = new PageSubjectListAdapter(getActivity());
                            subjectRecyList.setLayoutManager(gridLayoutManager);
                            pageSubjectListAdapter.setSubjectPicData(list);
                            subjectRecyList.setAdapter(pageSubjectListAdapter);
                            pageSubjectListAdapter.setSubjectPlatformOnItemClick(new PageSubjectListAdapter.OnSubjectPicClickListener() {
                                @Override
                                public void onItemClick(View v, int position, List<SubjectPicBean.DataBean.ListBean> listBean) {
                                    // The listener gets the list back from the adapter, and a null
                                    // or empty list makes the tap do nothing. Otherwise the hot
                                    // subject screen opens with the tapped item's kname, kid and
                                    // cname as extras.
                                    if (listBean != null && listBean.size() > 0) {
                                        String cName = listBean.get(position).getCname();
                                        String kname = listBean.get(position).getKname();
                                        int kid = listBean.get(position).getKid();
                                        Intent intent = new Intent(getActivity(), HotSubjectActivity.class);
                                        intent.putExtra("subjectKname", kname);
                                        intent.putExtra("subjectkid", kid);
                                        intent.putExtra("subjectCname", cName);
                                        Log.e("www", "点击图片" + kid + "首页点击" + product_xid);
                                        startActivity(intent);
                                    }
                                }
                            });
                        }
                    }
                }

            }

            @Override
            public void welfarelistSuccess(PageWelfareListBean pageWelfareListBean) {

            }

            @Override
            public void zhengceSuccess(ZhengCeBean bean) {

            }

            @Override
            public void zhengceFailture(Throwable e) {

            }

            @Override
            public void pagewelfareTopSuccess(PageWelfareBean bean) {

            }

            @Override
            public void slideshowSuccess(SlideShowBean bean) {

            }

            @Override
            public void studyShareListSuccess(EducationListBean bean) {

            }

            @Override
            public void pageEduTopSuccess(EducationTopBean bean) {

            }

            @Override
            public void adSuccess(ADBean bean) {

            }
        });
    }

    //初始化学习云图列表
    private void initSubjectPicList() {
        // The same request as the default load but for product_xid. On success with items it
        // builds a new two-column grid and adapter, replacing whatever the grid showed before,
        // including the category 7 pictures.
        presenter.getSubjectPicList(product_xid, 0, 0, new PageView_Interface() {
            @Override
            public void subjectPicSuccess(SubjectPicBean bean) {
                if (bean != null) {
                    String result = bean.getResult();
                    List<SubjectPicBean.DataBean.ListBean> list = bean.getData().getList();
                    if ("success".equals(result)) {
                        if (list != null && list.size() > 0) {
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                            PageSubjectListAdapter pageSubjectListAdapter = new PageSubjectListAdapter(getActivity());
                            subjectRecyList.setLayoutManager(gridLayoutManager);
                            pageSubjectListAdapter.setSubjectPicData(list);
                            subjectRecyList.setAdapter(pageSubjectListAdapter);
                            pageSubjectListAdapter.setSubjectPlatformOnItemClick(new PageSubjectListAdapter.OnSubjectPicClickListener() {
                                @Override
                                public void onItemClick(View v, int position, List<SubjectPicBean.DataBean.ListBean> listBean) {
                                    if (listBean != null && listBean.size() > 0) {
                                        String cName = listBean.get(position).getCname();
                                        String kname = listBean.get(position).getKname();
                                        int kid = listBean.get(position).getKid();
                                        Intent intent = new Intent(getActivity(), HotSubjectActivity.class);
                                        intent.putExtra("subjectKname", kname);
                                        intent.putExtra("subjectCname", cName);
                                        // These extra keys match the ones in
                                        // initSubjectPicListDefault, so HotSubjectActivity
                                        // receives the same keys from either grid.
                                        intent.putExtra("subjectkid", kid);
                                        startActivity(intent);
                                    }
                                }
                            });
                        }
                    }
                }

            }

            @Override
            public void welfarelistSuccess(PageWelfareListBean pageWelfareListBean) {

            }

            @Override
            public void zhengceSuccess(ZhengCeBean bean) {

            }

            @Override
            public void zhengceFailture(Throwable e) {

            }

            @Override
            public void pagewelfareTopSuccess(PageWelfareBean bean) {

            }

            @Override
            public void slideshowSuccess(SlideShowBean bean) {

            }

            @Override
            public void studyShareListSuccess(EducationListBean bean) {

            }

            @Override
            public void pageEduTopSuccess(EducationTopBean bean) {

            }

            @Override
            public void adSuccess(ADBean bean) {

            }
        });
    }

    //福利列表默认的
    private void initWelIDList() {
        // Loads the welfare grid for product id 18 before any category is tapped; initWelList
        // makes the same request for the tapped product_id.
        presenter.getWelfareList(18, new PageView_Interface() {
            @Override
            public void welfarelistSuccess(PageWelfareListBean pageWelfareListBean) {
                // The grid manager is built even when the data turns out empty, but it is only set
                // on the list when there are items.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                // Unlike most callbacks here, no result string is checked: any non-null, non-empty
                // data list is shown.
                List<PageWelfareListBean.DataBean> data = pageWelfareListBean.getData();
                if (data != null && data.size() > 0) {
                    PageWelfareListAdapter pageWelfareListAdapter = new PageWelfareListAdapter(getActivity(), data);
                    welfareRecyList.setLayoutManager(gridLayoutManager);
                    welfareRecyList.setAdapter(pageWelfareListAdapter);
                    pageWelfareListAdapter.setWelOnItemClickListener(new PageWelfareListAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // The tapped item's id is read from the response bean at that position
                            // and sent to DetailsActivity under the key id.
                            int id = pageWelfareListBean.getData().get(position).getId();
                            Intent intent = new Intent(getActivity(), DetailsActivity.class);
                            intent.putExtra("id", id);
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void zhengceSuccess(ZhengCeBean bean) {

            }

            @Override
            public void zhengceFailture(Throwable e) {

            }

            @Override
            public void pagewelfareTopSuccess(PageWelfareBean bean) {

            }

            @Override
            public void slideshowSuccess(SlideShowBean bean) {

            }

            @Override
            public void studyShareListSuccess(EducationListBean bean) {

            }

            @Override
            public void pageEduTopSuccess(EducationTopBean bean) {

            }

            @Override
            public void subjectPicSuccess(SubjectPicBean bean) {

            }

            @Override
            public void adSuccess(ADBean bean) {

            }
        });
    }

    //首页轮播图
    private void initBanner() {
        // Requests the slideshow. On success with entries the banner gets its loader, its entries
        // and then a start call, in that order.
        presenter.getSlideshow(new PageView_Interface() {
            @Override
            public void slideshowSuccess(SlideShowBean bean) {
                String result = bean.getResult();
                // Stored before the check, so an unsuccessful response still replaces the previous
                // entries that OnBannerClick indexes.
                showBeanData = bean.getData();
                if (showBeanData != null && showBeanData.size() > 0 && "success".equals(result)) {
                    //设置图片加载器
                    bannerImage.setImageLoader(new GlideImageLoader());
                    //设置图片集合
                    bannerImage.setImages(showBeanData);
                    //banner设置方法全部调用完毕后最后调用
                    bannerImage.start();
                }
            }

            @Override
            public void welfarelistSuccess(PageWelfareListBean pageWelfareListBean) {

            }

            @Override
            public void zhengceSuccess(ZhengCeBean bean) {

            }

            @Override
            public void zhengceFailture(Throwable e) {

            }

            @Override
            public void pagewelfareTopSuccess(PageWelfareBean bean) {

            }

            @Override
            public void studyShareListSuccess(EducationListBean bean) {

            }

            @Override
            public void pageEduTopSuccess(EducationTopBean bean) {

            }

            @Override
            public void subjectPicSuccess(SubjectPicBean bean) {

            }

            @Override
            public void adSuccess(ADBean bean) {

            }
        });
    }

    /**
     * Image loader for the banner. The banner passes each object given to setImages back as path,
     * and showBeanData holds SlideShowBean.DataBean items, so the cast holds and Glide loads each
     * item's litpic.
     */
    private class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Glide is bound to the host activity rather than to the context argument, so loads
            // follow the activity's lifecycle.
            Glide.with(getActivity()).load(((SlideShowBean.DataBean) path).getLitpic()).into(imageView);
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // position is the banner's slide index into showBeanData. The entry's description is sent
        // under the slideshowurl extra to the slideshow web view screen. This local variable
        // shadows the field of the same name.
        String description = showBeanData.get(position).getDescription();
        Intent intent = new Intent(getActivity(), SlideshowWebviewActivity.class);
        intent.putExtra("slideshowurl", description);
        Log.d(TAG, "initData: 发送前" + description);
        startActivity(intent);
    }

    //根据商品id请求福利列表数据
    private void initWelList() {
        // Requests welfare items for product_id, which the welfare strip tap sets just before
        // calling this method.
        presenter.getWelfareList(product_id, new PageView_Interface() {
            @Override
            public void welfarelistSuccess(PageWelfareListBean pageWelfareListBean) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                List<PageWelfareListBean.DataBean> data = pageWelfareListBean.getData();
                if (data != null && data.size() > 0) {
                    // A new adapter over this response's data replaces the default grid built by
                    // initWelIDList.
                    PageWelfareListAdapter pageWelfareListAdapter = new PageWelfareListAdapter(getActivity(), data);
                    welfareRecyList.setLayoutManager(gridLayoutManager);
                    welfareRecyList.setAdapter(pageWelfareListAdapter);
                    pageWelfareListAdapter.setWelOnItemClickListener(new PageWelfareListAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // The id comes from the data list captured from this response and goes
                            // to DetailsActivity under the key id, the same key the default grid
                            // uses.
                            int id = data.get(position).getId();
                            Intent intent = new Intent(getActivity(), DetailsActivity.class);
                            intent.putExtra("id", id);
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void zhengceSuccess(ZhengCeBean bean) {

            }

            @Override
            public void zhengceFailture(Throwable e) {

            }

            @Override
            public void pagewelfareTopSuccess(PageWelfareBean bean) {

            }

            @Override
            public void slideshowSuccess(SlideShowBean bean) {

            }

            @Override
            public void studyShareListSuccess(EducationListBean bean) {

            }

            @Override
            public void pageEduTopSuccess(EducationTopBean bean) {

            }

            @Override
            public void subjectPicSuccess(SubjectPicBean bean) {

            }

            @Override
            public void adSuccess(ADBean bean) {

            }
        });
    }

    private void initAD() {
        // Requests the ad entries. Entry 0's image goes into AD1 and entry 1's into AD2, each only
        // when its litpic is non-null.
        presenter.getAD(new PageView_Interface() {
            @Override
            public void welfarelistSuccess(PageWelfareListBean pageWelfareListBean) {

            }

            @Override
            public void zhengceSuccess(ZhengCeBean bean) {

            }

            @Override
            public void zhengceFailture(Throwable e) {

            }

            @Override
            public void slideshowSuccess(SlideShowBean bean) {

            }

            @Override
            public void pagewelfareTopSuccess(PageWelfareBean bean) {

            }

            @Override
            public void studyShareListSuccess(EducationListBean bean) {

            }

            @Override
            public void pageEduTopSuccess(EducationTopBean bean) {

            }

            @Override
            public void subjectPicSuccess(SubjectPicBean bean) {

            }

            @Override
            public void adSuccess(ADBean bean) {
                String result = bean.getResult();
                // Stored before the success check, so onClick works from whatever this response
                // carried.
                adData = bean.getData();
                if (adData != null && adData.size() > 0 && "success".equals(result)) {
                    String litpic = adData.get(0).getLitpic();
                    if (litpic != null) {
                        Glide.with(getActivity()).load(litpic).into(AD1);
                    }
                    // With a single entry AD2 is not loaded, and onClick's check on the list size
                    // makes tapping AD2 open nothing.
                    if (adData.size() > 1) {
                        String litpic1 = adData.get(1).getLitpic();
                        if (litpic1 != null) {
                            Glide.with(getActivity()).load(litpic1).into(AD2);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id. Navigation cases either start an activity or move
        // the host pager: page 1 for the hot row and the more-platform link, page 3 for more
        // resources. Tab cases restyle their group and reload one list.
        switch (v.getId()) {
            // The more-policy link opens the same study-share screen as the study row.
            case R.id.morepolicy_text:
                startActivity(new Intent(getActivity(), StudyShareActivity.class));
                break;
            case R.id.platform1: {
                // Entry 0 is paired with AD1, matching the image loaded in initAD. A null
                // description, or no entry yet, opens nothing.
                String description = adData != null && adData.size() > 0 ? adData.get(0).getDescription() : null;
                if (description != null) {
                    Intent intent = new Intent(getActivity(), AD1WebviewActivity.class);
                    intent.putExtra("ad1url", description);
                    startActivity(intent);
                }
                break;
            }
            case R.id.platform2: {
                // Entry 1 is paired with AD2; with fewer entries AD2 opens nothing.
                String description = adData != null && adData.size() > 1 ? adData.get(1).getDescription() : null;
                if (description != null) {
                    // Both ad slots open AD1WebviewActivity with the key ad1url; only the entry
                    // index differs.
                    Intent intent2 = new Intent(getActivity(), AD1WebviewActivity.class);
                    intent2.putExtra("ad1url", description);
                    startActivity(intent2);
                }
                break;
            }
            case R.id.moreresource_text:
                // Changes only the host pager's page; this fragment's state is not touched.
                homeViewpager.setCurrentItem(3);
                break;
            case R.id.page_message_image:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.study_RR:
                startActivity(new Intent(getActivity(), StudyShareActivity.class));
                break;
            case R.id.pageHot_RR:
                homeViewpager.setCurrentItem(1);
                break;
            case R.id.shop_RR:
                startActivity(new Intent(getActivity(), ShopActivity.class));
                break;
            case R.id.morePlatform_text:
                homeViewpager.setCurrentItem(1);
                break;
            case R.id.subject_RR:
                startActivity(new Intent(getActivity(), SubjectActivity.class));
                break;
            // School level tabs: each one highlights itself, greys the other two, stores its level
            // in flag, then uses status to pick the code. Worked example: senior high sends 4 when
            // status is 1 and 14 when status is 0.
            case R.id.seniorHighText:
                primaryText.setBackgroundResource(R.drawable.pagexueke_backgroud);
                juniorHighText.setBackgroundResource(R.drawable.pagexueke_backgroud);
                seniorHighText.setBackgroundResource(R.drawable.edu_backgroup);
                primaryText.setTextColor(Color.parseColor("#FF000000"));
                juniorHighText.setTextColor(Color.parseColor("#FF000000"));
                seniorHighText.setTextColor(Color.parseColor("#FF1C44C4"));
                flag = 2;
                // status is only ever set to 0 or 1, so status > 0 means the share tab is
                // selected.
                if (status > 0) {
                    initResourceList(4);
                } else {
                    initResourceList(14);
                }
                break;
            case R.id.juniorHighText:
                primaryText.setBackgroundResource(R.drawable.pagexueke_backgroud);
                juniorHighText.setBackgroundResource(R.drawable.edu_backgroup);
                seniorHighText.setBackgroundResource(R.drawable.pagexueke_backgroud);
                primaryText.setTextColor(Color.parseColor("#FF000000"));
                juniorHighText.setTextColor(Color.parseColor("#FF1C44C4"));
                seniorHighText.setTextColor(Color.parseColor("#FF000000"));
                flag = 1;
                if (status > 0) {
                    initResourceList(3);
                } else {
                    initResourceList(13);
                }
                break;
            case R.id.primaryText:
                primaryText.setBackgroundResource(R.drawable.edu_backgroup);
                juniorHighText.setBackgroundResource(R.drawable.pagexueke_backgroud);
                seniorHighText.setBackgroundResource(R.drawable.pagexueke_backgroud);
                primaryText.setTextColor(Color.parseColor("#FF1C44C4"));
                juniorHighText.setTextColor(Color.parseColor("#FF000000"));
                seniorHighText.setTextColor(Color.parseColor("#FF000000"));
                flag = 0;
                if (status > 0) {
                    initResourceList(2);
                } else {
                    initResourceList(10);
                }
                break;
            case R.id.shareText:
                // Source tabs: the deselected tab is greyed and shrunk to size 13, and the
                // selected one turns blue, size 16 and bold. Each sets status and reuses flag to
                // pick the code, so switching source keeps the chosen school level. Example: flag
                // 1 gives 3 under share and 13 under resource.
                resourceText.setTextColor(Color.parseColor("#FFA7A7A7"));
                resourceText.setTextSize(13);
                resourceText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                shareText.setTextColor(Color.parseColor("#FF2571E2"));
                shareText.setTextSize(16);
                shareText.setTypeface(Typeface.DEFAULT_BOLD);
                // 默认是原创资源，status==1是分享
                status = 1;
                //flag=0是小学，1是初中，2是高中
                if (flag == 0) {
                    initResourceList(2);
                } else if (flag == 1) {
                    initResourceList(3);
                } else if (flag == 2) {
                    initResourceList(4);
                }
                break;
            case R.id.resourceText:
                resourceText.setTextColor(Color.parseColor("#FF2571E2"));
                resourceText.setTextSize(16);
                resourceText.setTypeface(Typeface.DEFAULT_BOLD);
                shareText.setTextColor(Color.parseColor("#FFA7A7A7"));
                shareText.setTextSize(13);
                shareText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // 默认是原创资源
                status = 0;
                // flag is only ever set to 0, 1 or 2, so exactly one branch runs and a list
                // request is always sent.
                if (flag == 0) {
                    initResourceList(10);
                } else if (flag == 1) {
                    initResourceList(13);
                } else if (flag == 2) {
                    initResourceList(14);
                }
                break;
            // The three information tabs share eduRecyList and differ only in the first argument
            // to getZhengCe: 1 for information, 7 for news and 5 for policy.
            case R.id.newsText:
                informationText.setBackgroundResource(R.drawable.pagexueke_backgroud);
                newsText.setBackgroundResource(R.drawable.edu_backgroup);
                policyText.setBackgroundResource(R.drawable.pagexueke_backgroud);
                informationText.setTextColor(Color.parseColor("#FF000000"));
                newsText.setTextColor(Color.parseColor("#FF1C44C4"));
                policyText.setTextColor(Color.parseColor("#FF000000"));
                initNewsList();
                break;
            case R.id.policyText:
                informationText.setBackgroundResource(R.drawable.pagexueke_backgroud);
                newsText.setBackgroundResource(R.drawable.pagexueke_backgroud);
                policyText.setBackgroundResource(R.drawable.edu_backgroup);
                informationText.setTextColor(Color.parseColor("#FF000000"));
                newsText.setTextColor(Color.parseColor("#FF000000"));
                policyText.setTextColor(Color.parseColor("#FF1C44C4"));
                initPolicyList();
                //调用政策列表请求
                break;
            case R.id.informationText:
                informationText.setBackgroundResource(R.drawable.edu_backgroup);
                newsText.setBackgroundResource(R.drawable.pagexueke_backgroud);
                policyText.setBackgroundResource(R.drawable.pagexueke_backgroud);
                informationText.setTextColor(Color.parseColor("#FF1C44C4"));
                newsText.setTextColor(Color.parseColor("#FF000000"));
                policyText.setTextColor(Color.parseColor("#FF000000"));
                initEduDataList();
                //调用初始化教育资讯
                break;
            case R.id.search_Button:
                startActivity(new Intent(getActivity(), HotSearchActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Loads studyRecyList for a type code chosen from status and flag. The resource codes are 10,
     * 13 and 14 and the share codes are 2, 3 and 4, for primary, junior high and senior high in
     * that order. The other two arguments are always 1 and 9.
     */
    private void initResourceList(int type) {
        presenter.getPageEducationList(type, 1, 9, new PageView_Interface() {
            @Override
            public void welfarelistSuccess(PageWelfareListBean pageWelfareListBean) {

            }

            @Override
            public void zhengceSuccess(ZhengCeBean bean) {

            }

            @Override
            public void zhengceFailture(Throwable e) {

            }

            @Override
            public void pagewelfareTopSuccess(PageWelfareBean bean) {

            }

            @Override
            public void slideshowSuccess(SlideShowBean bean) {

            }

            @Override
            public void studyShareListSuccess(EducationListBean bean) {
                // Vertical scrolling is turned off, so the list does not scroll by itself.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public boolean canScrollVertically() {
                        //禁止滑动
                        return false;
                    }
                };
                List<EducationListBean.DataBean.ListBean> list = bean.getData().getList();
                String result = bean.getResult();
                // Result and list are checked together; an unsuccessful or empty response leaves
                // the previous adapter in place even though the tab styling has already changed.
                if ("success".equals(result) && list != null && list.size() > 0) {
                    PageStudyResourceListAdapter pageStudyResourceListAdapter = new PageStudyResourceListAdapter(getActivity());
                    studyRecyList.setLayoutManager(linearLayoutManager);
                    pageStudyResourceListAdapter.setData(list);
                    studyRecyList.setAdapter(pageStudyResourceListAdapter);
                    pageStudyResourceListAdapter.setOnEduItemClickListener(new PageStudyResourceListAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View v, int position, List<EducationListBean.DataBean.ListBean> listBean) {
                            // The tapped item's url opens in the details web view under the key
                            // platurl, the same key the information lists use.
                            String url = listBean.get(position).getUrl();
                            Intent intent = new Intent(getActivity(), DetailsWebviewActivity.class);
                            intent.putExtra("platurl", url);
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void pageEduTopSuccess(EducationTopBean bean) {

            }

            @Override
            public void subjectPicSuccess(SubjectPicBean bean) {

            }

            @Override
            public void adSuccess(ADBean bean) {

            }
        });
    }

    private void initPolicyList() {
        // Policy tab request: first argument 5, with the other two arguments the same as in the
        // news and information requests.
        presenter.getZhengCe("5", "8", "1", new PageView_Interface() {
            @Override
            public void welfarelistSuccess(PageWelfareListBean pageWelfareListBean) {

            }

            @Override
            public void subjectPicSuccess(SubjectPicBean bean) {

            }

            @Override
            public void studyShareListSuccess(EducationListBean bean) {

            }

            @Override
            public void pageEduTopSuccess(EducationTopBean bean) {

            }

            @Override
            public void pagewelfareTopSuccess(PageWelfareBean bean) {

            }

            @Override
            public void slideshowSuccess(SlideShowBean bean) {

            }

            @Override
            public void zhengceSuccess(ZhengCeBean bean) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                String result = bean.getResult();
                List<ZhengCeBean.DataBean.ListBean> list = bean.getData().getList();
                // On success with items the policy entries replace whatever eduRecyList showed;
                // otherwise the previous tab's entries stay.
                if ("success".equals(result) && list != null && list.size() > 0) {
                    PageEduListAdapter pageEduListAdapter = new PageEduListAdapter(getActivity(), list);
                    eduRecyList.setLayoutManager(linearLayoutManager);
                    eduRecyList.setAdapter(pageEduListAdapter);
                    pageEduListAdapter.setOnItemClickListener(new PageEduListAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // The URL comes from the list captured from this response, the same
                            // list the adapter displays.
                            String url = list.get(position).getUrl();
                            Intent intent = new Intent(getActivity(), DetailsWebviewActivity.class);
                            intent.putExtra("platurl", url);
                            startActivity(intent);
                        }
                    });
                }
            }

            // Failures are ignored, so the list keeps its previous contents.
            @Override
            public void zhengceFailture(Throwable e) {

            }

            @Override
            public void adSuccess(ADBean bean) {

            }
        });
    }

    private void initNewsList() {
        // News tab request with first argument 7; its success handling matches the policy and
        // information requests.
        presenter.getZhengCe("7", "8", "1", new PageView_Interface() {
            @Override
            public void welfarelistSuccess(PageWelfareListBean pageWelfareListBean) {

            }

            @Override
            public void subjectPicSuccess(SubjectPicBean bean) {

            }

            @Override
            public void studyShareListSuccess(EducationListBean bean) {

            }

            @Override
            public void pageEduTopSuccess(EducationTopBean bean) {

            }

            @Override
            public void pagewelfareTopSuccess(PageWelfareBean bean) {

            }

            @Override
            public void slideshowSuccess(SlideShowBean bean) {

            }

            @Override
            public void zhengceSuccess(ZhengCeBean bean) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                String result = bean.getResult();
                List<ZhengCeBean.DataBean.ListBean> list = bean.getData().getList();
                // As in the other two tabs, a successful response with items swaps in a new
                // vertical manager and adapter.
                if ("success".equals(result) && list != null && list.size() > 0) {
                    PageEduListAdapter pageEduListAdapter = new PageEduListAdapter(getActivity(), list);
                    eduRecyList.setLayoutManager(linearLayoutManager);
                    eduRecyList.setAdapter(pageEduListAdapter);
                    pageEduListAdapter.setOnItemClickListener(new PageEduListAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            String url = list.get(position).getUrl();
                            Intent intent = new Intent(getActivity(), DetailsWebviewActivity.class);
                            intent.putExtra("platurl", url);
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void zhengceFailture(Throwable e) {

            }

            @Override
            public void adSuccess(ADBean bean) {

            }
        });
    }

    private void initEduDataList() {
        // Information tab request with first argument 1. It also runs at startup, so the
        // information entries are the first content of eduRecyList.
        presenter.getZhengCe("1", "8", "1", new PageView_Interface() {
            @Override
            public void welfarelistSuccess(PageWelfareListBean pageWelfareListBean) {

            }

            @Override
            public void subjectPicSuccess(SubjectPicBean bean) {

            }

            @Override
            public void studyShareListSuccess(EducationListBean bean) {

            }

            @Override
            public void pageEduTopSuccess(EducationTopBean bean) {

            }

            @Override
            public void pagewelfareTopSuccess(PageWelfareBean bean) {

            }

            @Override
            public void slideshowSuccess(SlideShowBean bean) {

            }

            @Override
            public void zhengceSuccess(ZhengCeBean bean) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                String result = bean.getResult();
                List<ZhengCeBean.DataBean.ListBean> list = bean.getData().getList();
                // The information tab starts out highlighted, so this startup load and a tap on
                // that tab show the same data.
                if ("success".equals(result) && list != null && list.size() > 0) {
                    PageEduListAdapter pageEduListAdapter = new PageEduListAdapter(getActivity(), list);
                    eduRecyList.setLayoutManager(linearLayoutManager);
                    eduRecyList.setAdapter(pageEduListAdapter);
                    pageEduListAdapter.setOnItemClickListener(new PageEduListAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            String url = list.get(position).getUrl();
                            Intent intent = new Intent(getActivity(), DetailsWebviewActivity.class);
                            intent.putExtra("platurl", url);
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void zhengceFailture(Throwable e) {

            }

            @Override
            public void adSuccess(ADBean bean) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        // The layout that onCreateView inflates.
        return R.layout.fragment_page;
    }
}
