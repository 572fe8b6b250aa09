/*
 * Feeds a list-style view with education options from EvaEducationBean entries and shows each
 * entry's cname. The constructor inserts an extra entry built from 0 and "不限" at index 0, so the
 * caller's entries move down by one position. getView reuses row views through a holder stored in
 * the view tag.
 */
package com.example.wangxuezhijia.adapter.educationadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.bean.EvaEducationBean;

import java.util.List;

public class PopEducationAdapter extends BaseAdapter {
    private Context mContext;
    private List<EvaEducationBean> list;
    /**
     * Holds whichever holder getView handled last, so it is only meaningful during a single
     * getView call.
     */
    private Viewholder viewholder;

    public PopEducationAdapter(Context mContext, List<EvaEducationBean> list) {
        this.mContext = mContext;
        this.list = list;
        // The entry is added to the caller's own list, so that list grows by one. A second adapter
        // built on the same list adds another such entry.
        this.list.add(0, new EvaEducationBean(0, "不限"));
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id follows the slot, not the option, when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when there is no view to recycle. Otherwise the tagged holder is
        // reused, which skips the findViewById lookups.
        if (convertView == null) {
            viewholder = new Viewholder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.pop_evaluating_item, parent, false);
            viewholder.educationText = convertView.findViewById(R.id.evaluating_text);
            viewholder.noText = convertView.findViewById(R.id.no_text);
            convertView.setTag(viewholder);
        } else {
            viewholder = (Viewholder) convertView.getTag();
        }
        EvaEducationBean bean = list.get(position);
        viewholder.educationText.setText(bean.getCname());
        return convertView;
    }

    class Viewholder {
        TextView educationText;
        TextView noText;
    }
}
