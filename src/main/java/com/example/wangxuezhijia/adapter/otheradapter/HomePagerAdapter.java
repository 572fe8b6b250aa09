/*
 * Supplies the five home-screen pages to a ViewPager, building a new fragment for each index from
 * 0 to 4 when the pager asks for it.
 */
package com.example.wangxuezhijia.adapter.otheradapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.wangxuezhijia.fragment.homepagefragment.EducationFragment;
import com.example.wangxuezhijia.fragment.homepagefragment.HotSearchFragment;
import com.example.wangxuezhijia.fragment.homepagefragment.MyFragment;
import com.example.wangxuezhijia.fragment.homepagefragment.PageFragment;
import com.example.wangxuezhijia.fragment.homepagefragment.PlatformFragment;

public class HomePagerAdapter  extends FragmentPagerAdapter {
    /**
     * Holds the fragment most recently built by getItem and serves only as its return value.
     */
    private Fragment fragment;

    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * FragmentPagerAdapter calls this only when the FragmentManager does not already hold a
     * fragment for that position, so each page is normally built once.
     */
    @Override
    public Fragment getItem(int i) {
        switch (i){
            case 0:
                fragment = new PageFragment();
            break;
            case 1:
                fragment = new PlatformFragment();
            break;
            case 2:
                fragment = new HotSearchFragment();
            break;
            case 3:
                fragment = new EducationFragment();
            break;
            case 4:
                fragment = new MyFragment();
            break;
            default:
            break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem, which keeps the pager from asking for an index outside
        // 0 to 4.
        return 5;
    }
}
