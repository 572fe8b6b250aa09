/*
 * Pages through a fixed list of fragments with matching titles. A fragment that leaves the pager
 * is hidden instead of removed and is shown again when it returns. Each instantiate and each
 * destroy runs its own transaction with commitAllowingStateLoss, so it goes through even after the
 * host has saved its state.
 */
package com.example.wangxuezhijia.adapter.messageadapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MessageViewpagerAdapter extends FragmentPagerAdapter {

    private FragmentManager fm;
    private List<Fragment> fragmentList;
    private List<String> litTitle;

    public MessageViewpagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList, List<String> litTitle) {
        super(fm);
        this.fm = fm;
        this.fragmentList = fragmentList;
        this.litTitle = litTitle;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList != null ? fragmentList.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles repeat when there are fewer titles than fragments: with 3 fragments and 2 titles,
        // page 2 gets the first title. An empty title list makes the modulo throw
        // ArithmeticException.
        return litTitle.get(position % (litTitle.size()));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment f = (Fragment) super.instantiateItem(container, position);
        // The base class can hand back a fragment already in the manager, possibly hidden by
        // destroyItem, so it is shown again here.
        fm.beginTransaction().show(f).commitAllowingStateLoss();
        return f;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Looks up the fragment by position instead of using object, and does not call super, so
        // the fragment stays added to the manager and is only hidden.
        Fragment f = fragmentList.get(position);
        fm.beginTransaction().hide(f).commitAllowingStateLoss();
    }
}
