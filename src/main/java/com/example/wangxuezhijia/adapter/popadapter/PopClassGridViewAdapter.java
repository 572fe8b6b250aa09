/*
 * Supplies an AdapterView with the names of ClassWayBean options, led by an extra entry named 不限
 * with id 0. The constructor inserts that entry into the caller's own list, so each original item
 * moves up by one index and position 0 refers to the added entry. getView recycles row views,
 * keeping each row's holder in the view tag.
 */
package com.example.wangxuezhijia.adapter.popadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.bean.ClassWayBean;

import java.util.List;

public class PopClassGridViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<ClassWayBean> list ;
    /**
     * Shared holder field reassigned on every getView call; it only refers to the holder of the
     * row currently being built.
     */
    private Viewholder viewholder;
    public PopClassGridViewAdapter(Context context, List<ClassWayBean> classList){
        this.mContext = context;
        this.list = classList;
        // Changes the passed list itself: constructing a second adapter over the same list inserts
        // another id-0 entry at the front.
        classList.add(0,new ClassWayBean(0,"不限"));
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
        // Row ids are plain indices, so they do not stay tied to an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated only when no recycled one is offered; otherwise the holder saved
        // in its tag spares another findViewById.
        if (convertView == null){
            viewholder = new Viewholder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.pop_evaluating_item,parent,false);
            viewholder.educationText = convertView.findViewById(R.id.evaluating_text);

            convertView.setTag(viewholder);
        }else {
            viewholder = (Viewholder) convertView.getTag();
        }
        ClassWayBean popBean = list.get(position);
        viewholder.educationText.setText(popBean.getName());
        return convertView;
    }
    class Viewholder {
        TextView educationText;
    }

}
