/*
 * Supplies an AdapterView with subject names from EvaSubjectBean items, taken from getKname, led
 * by an entry named 不限 built with zeros for its two numeric arguments. The constructor inserts
 * that entry into the caller's own list, so caller indices shift up by one and position 0 is the
 * added entry. getView recycles row views and keeps their holders in the view tag.
 */
package com.example.wangxuezhijia.adapter.popadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.bean.EvaSubjectBean;

import java.util.List;

public class PopSubjectAdapter extends BaseAdapter {
    private Context mContext;
    private List<EvaSubjectBean> list ;
    /**
     * Reassigned on every getView call and shared across rows, so it only refers to the holder of
     * the row being built.
     */
    private Viewholder viewholder;
    public PopSubjectAdapter(Context context, List<EvaSubjectBean> subjectList){
        this.mContext = context;
        this.list = subjectList;
        // Inserts into the passed list itself, so a second adapter over the same list would add
        // another leading entry.
        subjectList.add(0,new EvaSubjectBean(0,0,"不限"));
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
        // Ids are the positions, so they are not bound to a particular subject.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Both views are looked up only when a view is first inflated; recycled views return them
        // through the holder kept in their tag.
        if (convertView == null){
            viewholder = new Viewholder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.pop_evaluating_item,parent,false);
            viewholder.educationText = convertView.findViewById(R.id.evaluating_text);
            viewholder.noText = convertView.findViewById(R.id.no_text);
            convertView.setTag(viewholder);
        }else{
            viewholder = (Viewholder) convertView.getTag();
        }
        EvaSubjectBean bean = list.get(position);
        viewholder.educationText.setText (bean.getKname());
        return convertView;
    }
    class Viewholder {
        TextView educationText;
        TextView noText;
    }

}
