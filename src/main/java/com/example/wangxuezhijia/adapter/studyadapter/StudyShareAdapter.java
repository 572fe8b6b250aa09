/*
 * Supplies AdapterView rows built from pop_evaluating_item, each showing the type name of one
 * EducationTopBean entry. The list is the caller's own object, used as given, so changes to it
 * appear once the caller notifies the adapter.
 */
package com.example.wangxuezhijia.adapter.studyadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.bean.EducationTopBean;

import java.util.List;

public class StudyShareAdapter extends BaseAdapter {
    private Context mContext;
    private List<EducationTopBean.DataBean> list;
    private Viewholder viewholder;
    public StudyShareAdapter(Context mContext, List<EducationTopBean.DataBean> list){
        this.mContext = mContext;
        this.list = list;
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
        // Uses the position as the id, so an entry's id changes whenever entries before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A row view is inflated only when no recycled one is offered, and its looked-up views are
        // cached in the tag, so a reused row skips findViewById.
        if (convertView == null){
            viewholder = new Viewholder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.pop_evaluating_item,parent,false);
            viewholder.educationText = convertView.findViewById(R.id.evaluating_text);
            viewholder.noText = convertView.findViewById(R.id.no_text);
            convertView.setTag(viewholder);
        }else {
            viewholder= (Viewholder) convertView.getTag();
        }
        if (list != null && list.size() > 0){
            EducationTopBean.DataBean dataBean = list.get(position);
            viewholder.educationText.setText(dataBean.getTypename());

        }

        return convertView;
    }
    class Viewholder{
        TextView educationText;
        TextView noText;
    }
}
