/*
 * Hosts the platform channel screen: a tab strip over a pager of three child page fragments, plus
 * a risk notice text that opens a dialog when tapped. onCreateView inflates the layout and binds
 * the views through initView. initData then builds the pages and links the tabs and the pager, so
 * it needs the views from initView to be set first.
 */
package com.example.wangxuezhijia.fragment.homepagefragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.adapter.messageadapter.MessageViewpagerAdapter;
import com.example.wangxuezhijia.base.Base_MVP_Fragment;
import com.example.wangxuezhijia.fragment.platformfragment.EducationSchoolFragment;
import com.example.wangxuezhijia.fragment.platformfragment.EvaluatingFragment;
import com.example.wangxuezhijia.fragment.platformfragment.HotPlatformFragment;
import com.example.wangxuezhijia.mvp.presenter.HotPlatformPresenter;
import com.example.wangxuezhijia.mvp.view.HotPlatformView_Interface;
import com.example.wangxuezhijia.utils.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class PlatformFragment extends Base_MVP_Fragment<HotPlatformView_Interface,HotPlatformPresenter> implements View.OnClickListener {
    private TextView riskText;
    private AlertDialog.Builder builder;
    /**
     * Message body for the risk dialog; only onClick reads it.
     */
    private String riskString = "平台机构频道页面中所展示的信息均来自平台方，不代表平台的安全性，不构成报名建议！在线培训不同于线下培训，具备一定风险性，存在报名后平台跑路的风险 ，参考价格也不代表最终报名的价格。用户应合理、谨慎评估自己承受风险的能力，在风险承受能力范围内谨慎选择报名平台。知行园不参与用户在任何平台报名交易的过程，也不接受、不触碰用户的报名费用。平台如出现任何风险（包括但不限于平台退费困难/倒闭/跑路等导致报名费损失的情况），知行园将不承担任何相关责任！";
    private XTabLayout xTab;
    private NoScrollViewPager hotViewpsger;
    /**
     * Page fragments in tab order; the entry at index i matches the title at index i built in
     * initData.
     */
    private List<Fragment> fragments;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_platform;
    }

    @Override
    public HotPlatformPresenter initPresenter() {
        return new HotPlatformPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so layout params on the root of the layout file are not
        // resolved against a container here.
        View root = View.inflate(getActivity(),getLayoutId(),null);
        initView(root);
        return root;
    }

    @Override
    protected void initView(View view) {
         riskText = view.findViewById(R.id.risk_text);
         riskText.setOnClickListener(this);
         xTab = view.findViewById(R.id.plat_xTab);
         hotViewpsger = view.findViewById(R.id.plat_Viewpager);
         // Swiping is turned off, so the page changes only through the tab taps handled in
         // initData.
         hotViewpsger.setScrollble(false);
    }

    @Override
    protected void initData() {
        fragments = new ArrayList<>();
        HotPlatformFragment hotPlatformFragment = new HotPlatformFragment();
        EvaluatingFragment evaluatingFragment = new EvaluatingFragment();
        EducationSchoolFragment educationSchoolFragment = new EducationSchoolFragment();
        // Order matters: the adapter pairs fragments and titles by position, so a new page needs
        // its title added at the same index below.
        fragments.add(hotPlatformFragment);fragments.add(evaluatingFragment);fragments.add(educationSchoolFragment);
        List<String> titles = new ArrayList<>();
        titles.add("热门平台");
        titles.add("评测专区");
        titles.add("中小学教育");
        // Uses the child fragment manager, so the page fragments are owned by this fragment and
        // come back with its view.
        MessageViewpagerAdapter messageViewpagerAdapter = new MessageViewpagerAdapter(getChildFragmentManager(),fragments,titles);
        hotViewpsger.setAdapter(messageViewpagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's titles; the page listener and the
        // tab listener below keep the strip and the pager in step in both directions.
        xTab.setupWithViewPager(hotViewpsger);
        hotViewpsger.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(xTab));
        xTab.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                // The tab position maps straight to a pager index, which holds because the tabs
                // were created from this same adapter.
                hotViewpsger.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.risk_text){
            // A new builder is made on every tap, so each tap shows a fresh dialog with the same
            // title and message.
            builder = new AlertDialog.Builder(getActivity()).setTitle("风险提示")
                    .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                                // The single button only closes the dialog; nothing records that
                                // the user has read it.
                                dialog.dismiss();
                        }
                    }).setMessage(riskString);
            builder.create().show();
        }
    }
}
