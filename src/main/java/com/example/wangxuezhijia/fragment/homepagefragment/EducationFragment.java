/*
 * Hosts the education tabs: a NoScrollViewPager paired with an XTabLayout whose pages are four
 * child fragments. initData first builds the fragment list, then asks EducationPresenter for the
 * top-level categories. The success callback keeps only categories whose id is 1, 7, 5 or 12, in
 * response order, and passes them with the fragments to EducationFragmentAdapter. Selecting a tab
 * moves the pager and posts a TabIntentEventBus carrying that category's id. NewMessageFragment
 * and PolicyFragment receive it and reload their lists.
 */
package com.example.wangxuezhijia.fragment.homepagefragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.adapter.educationadapter.EducationFragmentAdapter;
import com.example.wangxuezhijia.base.Base_MVP_Fragment;
import com.example.wangxuezhijia.bean.EducationListBean;
import com.example.wangxuezhijia.bean.EducationTopBean;
import com.example.wangxuezhijia.event.TabIntentEventBus;
import com.example.wangxuezhijia.fragment.edufragment.FamilyFragment;
import com.example.wangxuezhijia.fragment.edufragment.InformationFragment;
import com.example.wangxuezhijia.fragment.edufragment.NewMessageFragment;
import com.example.wangxuezhijia.fragment.edufragment.PolicyFragment;
import com.example.wangxuezhijia.mvp.presenter.EducationPresenter;
import com.example.wangxuezhijia.mvp.view.EducationView_Interface;
import com.example.wangxuezhijia.utils.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EducationFragment extends Base_MVP_Fragment<EducationView_Interface, EducationPresenter> {


    private NoScrollViewPager eduViewpager;
    private XTabLayout xTab;
    private List<Fragment> fragments;
    private NewMessageFragment mNewMessageFragment;
    private PolicyFragment mPolicyFragment;
    private FamilyFragment mFamilyFragment;
    private InformationFragment mInformationFragment;
    /**
     * Rebuilt as a new list on every response that carries data.
     */
    private List<EducationTopBean.DataBean> columns;
    private EducationTopBean.DataBean mDataBean;
    private List<EducationListBean.DataBean.ListBean> list;


    @Override
    public EducationPresenter initPresenter() {
        return new EducationPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_education;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // initView runs here because it looks up the pager and tab layout inside this view.
        View view = View.inflate(getActivity(), getLayoutId(), null);
        initView(view);
        return view;
    }

    @Override
    protected void initView(View view) {
        eduViewpager = view.findViewById(R.id.eduViewpager);
        xTab = view.findViewById(R.id.xTab);
        eduViewpager.setScrollble(false);


    }

    private void getData() {
        presenter.getEducationTop(new EducationView_Interface() {

            @Override
            public void educationTopSuccess(EducationTopBean educationTopBean) {
                final List<EducationTopBean.DataBean> data = educationTopBean.getData();

                // A null or empty data list skips all tab setup, so the pager gets no adapter and
                // no tabs appear.
                if (data != null && data.size() > 0) {
                    columns = new ArrayList<>();

                    for (int i = 0; i < data.size(); i++) {
                        int id = data.get(i).getId();
                        // Only these four ids become tabs; ids 5, 3, 1, 7, 12 in the response give
                        // columns 5, 1, 7, 12.
                        if (id == 1 || id == 7 || id == 5 || id == 12) {
                            mDataBean = data.get(i);
                            columns.add(mDataBean);
                        }
                    }


                    // The child fragment manager is used, so the pages belong to this fragment and
                    // come back with its view.
                    EducationFragmentAdapter adapter = new EducationFragmentAdapter(getChildFragmentManager(), fragments, columns);
                    eduViewpager.setAdapter(adapter);

                    //关联xtalayout
                    xTab.setupWithViewPager(eduViewpager);

                    //设置滑动监听
                    eduViewpager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(xTab));
                    // Tab taps drive the pager through setCurrentItem and then notify the list
                    // fragments.
                    xTab.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {

                        private EducationTopBean.DataBean idList;



                        @Override
                        public void onTabSelected(XTabLayout.Tab tab) {
                            int position = tab.getPosition();
                            eduViewpager.setCurrentItem(position);
                            // The tab position indexes columns, the list the tabs were built from.
                            if (columns.get(position) != null) {
                                // Posted on the default bus, so every subscriber registered for
                                // TabIntentEventBus at that moment reloads; one that registers
                                // later does not receive this event.
                                EventBus.getDefault().post(new TabIntentEventBus(columns.get(position).getId()));
                            }

                        }

                        @Override
                        public void onTabReselected(XTabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabUnselected(XTabLayout.Tab tab) {

                        }
                    });
                }

            }

            // On failure the pager keeps no adapter and no tabs are built.
            @Override
            public void educationFailture(Throwable throwable) {

            }

            @Override
            public void educationListSuccess(EducationListBean educationListBean) {


            }

        });
    }

    @Override
    protected void initData() {
        // fragments must be filled before getData's success callback hands it to the adapter.
        initCreateFragment();
        getData();


    }

    private void initCreateFragment() {
        // Each call makes a new list with new child fragment instances.
        fragments = new ArrayList<>();
        mInformationFragment = new InformationFragment();
        mNewMessageFragment = new NewMessageFragment();
        mPolicyFragment = new PolicyFragment();
        mFamilyFragment = new FamilyFragment();

        // Pager pages follow this order: information, new messages, policy, family.
        fragments.add(mInformationFragment);
        fragments.add(mNewMessageFragment);
        fragments.add(mPolicyFragment);
        fragments.add(mFamilyFragment);
    }

}
