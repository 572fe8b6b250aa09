/*
 * Builds the education pager by deriving one title per column and handing fragments and titles to
 * the message pager adapter. Title i is column i's typename, so fragment i must belong to column
 * i.
 */
package com.example.wangxuezhijia.adapter.educationadapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.example.wangxuezhijia.adapter.messageadapter.MessageViewpagerAdapter;
import com.example.wangxuezhijia.bean.EducationTopBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The education tab's pages, titled by the columns' type names.
 */
public class EducationFragmentAdapter extends MessageViewpagerAdapter {

    public EducationFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, List<EducationTopBean.DataBean> columns) {
        super(fm, fragmentList, titles(columns));
    }

    /**
     * Static because it runs inside the super(...) argument, before any instance code may run; a
     * null columns list throws NullPointerException in the loop.
     */
    private static List<String> titles(List<EducationTopBean.DataBean> columns) {
        List<String> titles = new ArrayList<>();
        for (EducationTopBean.DataBean column : columns) {
            titles.add(column.getTypename());
        }
        return titles;
    }
}
