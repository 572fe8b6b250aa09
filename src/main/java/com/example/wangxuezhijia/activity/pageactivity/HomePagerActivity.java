/*
 * Hosts a five-page bottom-tab screen whose ViewPager is switched with setCurrentItem, either from
 * the five tab layouts in onClick or from a JumpPtCustomBean event delivered by EventBus. Each
 * change of page fires onPageSelected. That method repaints all five tab icons and labels so only
 * the selected tab shows its active icon and blue text, and for four of the five pages it re-posts
 * integerList as a sticky event. initView must run before initData, because initData configures
 * the pager that initView looks up. The activity registers with EventBus in initData and
 * unregisters in onDestroy.
 */
package com.example.wangxuezhijia.activity.pageactivity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.adapter.otheradapter.HomePagerAdapter;
import com.example.wangxuezhijia.base.BaseActivity;
import com.example.wangxuezhijia.custombean.FinishShopAndDetailsActivityBean;
import com.example.wangxuezhijia.custombean.JumpPtCustomBean;
import com.example.wangxuezhijia.custombean.ResultJumpPtBean;
import com.example.wangxuezhijia.fragment.homepagefragment.EducationFragment;
import com.example.wangxuezhijia.fragment.homepagefragment.HotSearchFragment;
import com.example.wangxuezhijia.fragment.homepagefragment.MyFragment;
import com.example.wangxuezhijia.fragment.homepagefragment.PageFragment;
import com.example.wangxuezhijia.fragment.homepagefragment.PlatformFragment;
import com.example.wangxuezhijia.utils.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 首页
 */
public class HomePagerActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Pager whose indices 0 to 4 match the tabs page_RR, platform_RR, select_platform_RR, edu_RR
     * and my_RR, as mapped in onClick.
     */
    private NoScrollViewPager mHomePagerViewpager;
    /**
     * Clickable tab containers; the ImageView and TextView fields below are the icon and label of
     * the same five tabs in the same order, restyled together in onPageSelected.
     */
    private RelativeLayout mPageRR, mPlatformRR, mSelectPlatformRR, mEduRR, mMyRR;
    private ImageView mPageImage, mPlatformImage, mSelectPlatformImage, mEduImage, mMyImage;
    private TextView pageText, platformText, selectText, eduText, myText;
    private List<Fragment> fragments;
    //切换页面时作为粘性事件发送
    private List<Integer> integerList = new ArrayList<>();
    /**
     * Kept as a field as well as in fragments, so the activity holds a direct reference to this
     * page instance.
     */
    private HotSearchFragment hotSearchFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
        // mHomePagerViewpager must already be assigned by initView, or the pager calls below throw
        // a NullPointerException.
        hotSearchFragment = new HotSearchFragment();
        fragments = new ArrayList<>();
        fragments.add(new PageFragment());
        fragments.add(new EducationFragment());
        fragments.add(hotSearchFragment);
        fragments.add(new PlatformFragment());
        fragments.add(new MyFragment());
        mHomePagerViewpager.setAdapter(new HomePagerAdapter(getSupportFragmentManager()));
        // A limit of 5 is larger than the widest gap between any two of the five pages (4), so
        // each page stays alive once created instead of being torn down when it moves off screen.
        mHomePagerViewpager.setOffscreenPageLimit(5);
        // Passes false to NoScrollViewPager's setScrollble; within this class, pages change
        // through setCurrentItem in onClick and getJumpValue.
        mHomePagerViewpager.setScrollble(false);

        // Registration enables getJumpValue and is paired with unregister in onDestroy; EventBus
        // throws if the same instance registers twice, so initData must run only once per
        // instance.
        EventBus.getDefault().register(this);

    }

    /**
     * Runs on the main thread because it moves the pager. It switches to index 1, the platform_RR
     * tab, and posts two sticky marker events, which EventBus keeps so that subscribers
     * registering later still receive the latest instance of each type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getJumpValue(JumpPtCustomBean bean) {
        if (bean != null) {
            mHomePagerViewpager.setCurrentItem(1);
            EventBus.getDefault().postSticky(new FinishShopAndDetailsActivityBean());
            EventBus.getDefault().postSticky(new ResultJumpPtBean());

        }
    }


    @Override
    protected void initView() {
        // Every id here must exist in the inflated layout, or findViewById returns null and the
        // listener and setter calls below throw.
        mHomePagerViewpager = findViewById(R.id.homePager_Viewpager);
        mPageRR = findViewById(R.id.page_RR);
        mPlatformRR = findViewById(R.id.platform_RR);
        mSelectPlatformRR = findViewById(R.id.select_platform_RR);
        mEduRR = findViewById(R.id.edu_RR);
        mMyRR = findViewById(R.id.my_RR);
        mPageImage = findViewById(R.id.page_image);
        mPlatformImage = findViewById(R.id.platform_image);
        mSelectPlatformImage = findViewById(R.id.select_platform_image);
        mEduImage = findViewById(R.id.edu_image);
        mMyImage = findViewById(R.id.my_image);


        pageText = findViewById(R.id.page_text);
        platformText = findViewById(R.id.platform_text);
        selectText = findViewById(R.id.select_text);
        eduText = findViewById(R.id.edu_text);
        myText = findViewById(R.id.my_text);


        // All five tabs share this activity as their listener; onClick tells them apart by view
        // id.
        mPageRR.setOnClickListener(this);
        mPlatformRR.setOnClickListener(this);
        mSelectPlatformRR.setOnClickListener(this);
        mEduRR.setOnClickListener(this);
        mMyRR.setOnClickListener(this);

        // ViewPager calls onPageSelected only when the current page actually changes, so the tab
        // look before the first change comes from the layout's own icons and colors.
        mHomePagerViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each case sets the selected tab's icon to its active image and its label to
                // #FF0985FE, and resets the other four to grey images and #FFB5B5B5; for example,
                // position 3 shows zhengce with blue eduText while the rest stay grey.
                switch (position) {
                    case 0:
                        mPageImage.setImageResource(R.mipmap.shouye);
                        mPlatformImage.setImageResource(R.mipmap.pingtaijigouhui);
                        mSelectPlatformImage.setImageResource(R.mipmap.sousuo);
                        mEduImage.setImageResource(R.mipmap.zhengcehui);
                        mMyImage.setImageResource(R.mipmap.wodehui);
                        pageText.setTextColor(Color.parseColor("#FF0985FE"));
                        platformText.setTextColor(Color.parseColor("#FFB5B5B5"));
                        selectText.setTextColor(Color.parseColor("#FFB5B5B5"));
                        eduText.setTextColor(Color.parseColor("#FFB5B5B5"));
                        myText.setTextColor(Color.parseColor("#FFB5B5B5"));
                        // The same integerList instance is posted sticky, replacing the previous
                        // sticky List held by EventBus.
                        EventBus.getDefault().postSticky(integerList);


                        break;
                    case 1:
                        mPageImage.setImageResource(R.mipmap.shouyehui);
                        mPlatformImage.setImageResource(R.mipmap.pingtaijigou);
                        mSelectPlatformImage.setImageResource(R.mipmap.sousuo);
                        mEduImage.setImageResource(R.mipmap.zhengcehui);
                        mMyImage.setImageResource(R.mipmap.wodehui);
                        pageText.setTextColor(Color.parseColor("#FFB5B5B5"));
                        platformText.setTextColor(Color.parseColor("#FF0985FE"));
                        selectText.setTextColor(Color.parseColor("#FFB5B5B5"));
                        eduText.setTextColor(Color.parseColor("#FFB5B5B5"));
                        myText.setTextColor(Color.parseColor("#FFB5B5B5"));

                        EventBus.getDefault().postSticky(integerList);
                        break;
                    // Selecting this page only restyles the tabs; unlike the other four cases it
                    // posts nothing, so the last sticky integerList stays as it was.
                    case 2:
                        mPageImage.setImageResource(R.mipmap.shouyehui);
                        mPlatformImage.setImageResource(R.mipmap.pingtaijigouhui);
                        mSelectPlatformImage.setImageResource(R.mipmap.pagesousuo);
                        mEduImage.setImageResource(R.mipmap.zhengcehui);
                        mMyImage.setImageResource(R.mipmap.wodehui);
                        pageText.setTextColor(Color.parseColor("#FFB5B5B5"));
                        platformText.setTextColor(Color.parseColor("#FFB5B5B5"));
                        selectText.setTextColor(Color.parseColor("#FF0985FE"));
                        eduText.setTextColor(Color.parseColor("#FFB5B5B5"));
                        myText.setTextColor(Color.parseColor("#FFB5B5B5"));
                        break;
                    case 3:
                        mPageImage.setImageResource(R.mipmap.shouyehui);
                        mPlatformImage.setImageResource(R.mipmap.pingtaijigouhui);
                        mSelectPlatformImage.setImageResource(R.mipmap.sousuo);
                        mEduImage.setImageResource(R.mipmap.zhengce);
                        mMyImage.setImageResource(R.mipmap.wodehui);
                        pageText.setTextColor(Color.parseColor("#FFB5B5B5"));
                        platformText.setTextColor(Color.parseColor("#FFB5B5B5"));
                        selectText.setTextColor(Color.parseColor("#FFB5B5B5"));
                        eduText.setTextColor(Color.parseColor("#FF0985FE"));
                        myText.setTextColor(Color.parseColor("#FFB5B5B5"));
                        EventBus.getDefault().postSticky(integerList);
                        break;
                    case 4:
                        mPageImage.setImageResource(R.mipmap.shouyehui);
                        mPlatformImage.setImageResource(R.mipmap.pingtaijigouhui);
                        mSelectPlatformImage.setImageResource(R.mipmap.sousuo);
                        mEduImage.setImageResource(R.mipmap.zhengcehui);
                        mMyImage.setImageResource(R.mipmap.wode);
                        pageText.setTextColor(Color.parseColor("#FFB5B5B5"));
                        platformText.setTextColor(Color.parseColor("#FFB5B5B5"));
                        selectText.setTextColor(Color.parseColor("#FFB5B5B5"));
                        eduText.setTextColor(Color.parseColor("#FFB5B5B5"));
                        myText.setTextColor(Color.parseColor("#FF0985FE"));
                        EventBus.getDefault().postSticky(integerList);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int initLayout() {

        // Layout resource that must contain the pager and every tab view looked up in initView.
        return R.layout.activity_home_pager;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops getJumpValue from firing on a destroyed activity and releases
        // EventBus's reference to it.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onClick(View v) {
        // Maps each tab container to its page index; setCurrentItem then triggers onPageSelected
        // to restyle the tabs, except when the tapped tab is already current.
        switch (v.getId()) {
            case R.id.page_RR:


                mHomePagerViewpager.setCurrentItem(0);
                break;
            case R.id.platform_RR:
                mHomePagerViewpager.setCurrentItem(1);
                break;
            case R.id.select_platform_RR:


                mHomePagerViewpager.setCurrentItem(2);
                break;
            case R.id.edu_RR:


                mHomePagerViewpager.setCurrentItem(3);
                break;
            case R.id.my_RR:


                mHomePagerViewpager.setCurrentItem(4);
                break;

        }
    }
}
