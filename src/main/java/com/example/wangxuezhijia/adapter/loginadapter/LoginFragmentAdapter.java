/*
 * Supplies a two-page pager in which page 0 is the phone login fragment and page 1 is the quick
 * login fragment, each created new whenever the pager asks for it.
 */
package com.example.wangxuezhijia.adapter.loginadapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.wangxuezhijia.fragment.loginfragment.LoginPhoneFragment;
import com.example.wangxuezhijia.fragment.loginfragment.QuickLoginFragment;

public class LoginFragmentAdapter extends FragmentPagerAdapter {

    private Fragment fragment;

    public LoginFragmentAdapter(FragmentManager fm) {

        super(fm);

    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {

            case 0:
                fragment = new LoginPhoneFragment();

                break;
            case 1:

                fragment = new QuickLoginFragment();

                break;
        }

        // getCount limits requests to positions 0 and 1; any other position would return whatever
        // fragment the field last held.
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
