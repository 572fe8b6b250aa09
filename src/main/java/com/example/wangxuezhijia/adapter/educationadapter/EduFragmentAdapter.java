/*
 * Supplies the pages of a pager: a new InformationFragment, NewMessageFragment, PolicyFragment or
 * FamilyFragment for positions 0 to 3, in that order, each time getItem is called. getCount fixes
 * the number of pages at four.
 */
package com.example.wangxuezhijia.adapter.educationadapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.wangxuezhijia.fragment.edufragment.FamilyFragment;
import com.example.wangxuezhijia.fragment.edufragment.InformationFragment;
import com.example.wangxuezhijia.fragment.edufragment.NewMessageFragment;
import com.example.wangxuezhijia.fragment.edufragment.PolicyFragment;

public class EduFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Holds the fragment last built by getItem. A position outside 0 to 3 matches no case and
     * returns this previous fragment, or null before the first call.
     */
    private Fragment fragment;

    public EduFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                fragment = new InformationFragment();
                break;
            case 1:
                fragment = new NewMessageFragment();
                break;
            case 2:
                fragment = new PolicyFragment();
                break;
            case 3:
                fragment = new FamilyFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 4;
    }
}
