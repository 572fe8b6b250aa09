/*
 * Stand-in for the XTabLayout library: a row of tabs, one per page title of a ViewPager's adapter.
 * A tap on a tab selects it and its page, a page change selects its tab, and the
 * OnTabSelectedListener is told of each change.
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends LinearLayout {

    private final List<Tab> tabs = new ArrayList<>();
    private Tab selected;
    private ViewPager viewPager;
    private TabLayoutOnPageChangeListener pageListener;
    private OnTabSelectedListener listener;

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Tabs are built once, from the adapter the pager has at this call. XTabLayout also registers
     * an observer on that adapter, so a later notifyDataSetChanged rebuilds its tabs; this stub
     * registers none, so later changes to the adapter leave the tabs as they are.
     */
    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        pageListener = new TabLayoutOnPageChangeListener(this);
        pager.addOnPageChangeListener(pageListener);
        removeAllViews();
        tabs.clear();
        PagerAdapter adapter = pager.getAdapter();
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            final Tab tab = new Tab(i, new TextView(getContext()));
            tab.view.setText(adapter.getPageTitle(i));
            tab.view.setGravity(Gravity.CENTER);
            tab.view.setPadding(0, padding, 0, padding);
            tab.view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(tab);
                }
            });
            addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            tabs.add(tab);
        }
        mark(tabs.isEmpty() ? null : tabs.get(pager.getCurrentItem()));
    }

    private void selectTab(Tab tab) {
        Tab old = selected;
        if (tab == old) {
            if (listener != null) {
                listener.onTabReselected(tab);
            }
            return;
        }
        mark(tab);
        if (listener != null) {
            if (old != null) {
                listener.onTabUnselected(old);
            }
            listener.onTabSelected(tab);
        }
        viewPager.setCurrentItem(tab.position);
    }

    private void mark(Tab tab) {
        selected = tab;
        for (Tab t : tabs) {
            t.view.setSelected(t == tab);
            // Selection shows only as fixed black bold text against grey. The xTab attributes that
            // XTabLayout reads from the layout XML, for its text colours and its indicator line,
            // are ignored here, and no indicator is drawn.
            t.view.setTextColor(t == tab ? Color.BLACK : Color.GRAY);
            t.view.setTypeface(t == tab ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    public static class Tab {

        private final int position;
        private final TextView view;

        Tab(int position, TextView view) {
            this.position = position;
            this.view = view;
        }

        public int getPosition() {
            return position;
        }
    }

    public interface OnTabSelectedListener {

        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** Selects the tab of the page that the pager turns to. */
    public static class TabLayoutOnPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

        private final XTabLayout tabLayout;

        public TabLayoutOnPageChangeListener(XTabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageSelected(int position) {
            if (position < tabLayout.tabs.size() && tabLayout.tabs.get(position) != tabLayout.selected) {
                tabLayout.selectTab(tabLayout.tabs.get(position));
            }
        }
    }
}
