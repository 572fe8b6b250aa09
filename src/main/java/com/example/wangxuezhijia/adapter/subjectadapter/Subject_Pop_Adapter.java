/*
 * Backs a pop-up list of subjects, one text view per row showing each subject's kname, with a
 * fixed entry built from 0 and "不限" placed first. The constructor inserts that entry at index 0 of
 * the caller's own list. The caller therefore sees it too, and a second adapter built over the
 * same list would insert it again. Rows reuse their views through a holder stored as the view's
 * tag.
 */
package com.example.wangxuezhijia.adapter.subjectadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.bean.subject.SubjectBean;

import java.util.List;

public class Subject_Pop_Adapter extends BaseAdapter {
    private Context mContext;
    /**
     * This field is reassigned on every getView call and only describes the row being built at
     * that moment.
     */
    private Viewholder viewholder;
    private List<SubjectBean> subList;

    public Subject_Pop_Adapter(Context context, List<SubjectBean> subjectBeanList) {
        mContext = context;
        subList = subjectBeanList;
        subList.add(0,new SubjectBean(0,"不限"));
    }

    @Override
    public int getCount() {
        return subList.size();
    }

    @Override
    public Object getItem(int position) {
        return subList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so an id follows the position rather than the subject
        // when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a newly inflated row looks up its text views. A recycled row gets its holder back
        // from the tag and skips findViewById.
        if(convertView == null){
            viewholder = new Viewholder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.pop_evaluating_item,
                    parent,false);
            viewholder.educationText = convertView.findViewById(R.id.evaluating_text);
            viewholder.noText = convertView.findViewById(R.id.no_text);
            convertView.setTag(viewholder);
        }else{
            viewholder = (Viewholder) convertView.getTag();
        }
        SubjectBean subjectBean = subList.get(position);
        viewholder.educationText.setText(subjectBean.getKname());
        return convertView;
    }
    class Viewholder{
        TextView noText,educationText;
    }
}
