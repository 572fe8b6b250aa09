/*
 * Supplies an AdapterView with the names of SchFormBean options, preceded by an entry named 不限
 * with id 0. That entry is inserted into the caller's own list by the constructor, so a caller
 * item at index n now sits at n+1 and position 0 is the added entry. Row views are recycled, with
 * each row's holder kept in its view tag.
 */
package com.example.wangxuezhijia.adapter.popadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.bean.SchFormBean;

import java.util.List;

public class PopGridViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<SchFormBean> list ;
    /**
     * Reassigned on every getView call and shared across rows; it is only meaningful for the row
     * currently being built.
     */
    private Viewholder viewholder;
    public PopGridViewAdapter(Context context, List<SchFormBean> schFormList){
        this.mContext = context;
        this.list = schFormList;
        // The caller's list is modified in place; building two adapters over one list puts two
        // id-0 entries at the front.
        schFormList.add(0,new SchFormBean(0,"不限"));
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
        // Ids equal positions, so they follow the index rather than the item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled view is offered; a recycled view already carries its
        // holder in the tag.
        if (convertView == null){
            viewholder = new Viewholder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.pop_evaluating_item,parent,false);
            viewholder.educationText = convertView.findViewById(R.id.evaluating_text);

            convertView.setTag(viewholder);
        }else {
            viewholder = (Viewholder) convertView.getTag();
        }
        SchFormBean popBean = list.get(position);
        viewholder.educationText.setText(popBean.getName());
        return convertView;
    }
    class Viewholder {
        TextView educationText;
    }

}
