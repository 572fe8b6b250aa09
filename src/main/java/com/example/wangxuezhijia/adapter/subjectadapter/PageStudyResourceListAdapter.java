/*
 * Shows study resource entries as rows of title and publication time, inflated from
 * study_recylist_item. Data comes in through setData, which keeps its own list, and every change
 * rebinds all rows. A tap passes the view, the bind-time position and the adapter's own list to
 * the listener set through setOnEduItemClickListener.
 */
package com.example.wangxuezhijia.adapter.subjectadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.bean.EducationListBean;

import java.util.ArrayList;
import java.util.List;

public class PageStudyResourceListAdapter extends RecyclerView.Adapter<PageStudyResourceListAdapter.Viewholder> {

    private Context mContext;
    /**
     * Owned by the adapter: created once and afterwards only cleared and refilled by setData, so
     * the reference handed to listeners stays the same object across updates.
     */
    private List<EducationListBean.DataBean.ListBean> xuekeList;
    private OnItemClickListener mOnItemClickListener;
    public PageStudyResourceListAdapter(Context context) {
        mContext = context;
        xuekeList = new ArrayList<>();
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list are not seen.
     * Passing null clears the rows.
     */
    public void setData(List<EducationListBean.DataBean.ListBean> xuekeList) {
        // Clearing first makes the new list replace the rows rather than extend them, so a shorter
        // list leaves no stale entries behind.
        this.xuekeList.clear();
        if (xuekeList != null) {
            this.xuekeList.addAll(xuekeList);
        }
        notifyDataSetChanged();

    }


    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.study_recylist_item, parent, false);

        return new Viewholder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int position) {
        if (xuekeList.size() > 0 && xuekeList != null){
            // The entry at this position always exists, because getItemCount reports the size of
            // this same list.
            EducationListBean.DataBean.ListBean listBean = xuekeList.get(position);
            viewholder.studyTitle.setText(listBean.getTitle());
            viewholder.studyTime.setText(listBean.getPubdate()+"");
            // The click handler captures the bind-time position and the adapter's list, so the
            // listener sees the list's contents as they are at tap time.
            viewholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v,position,xuekeList);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return xuekeList.size();
    }


    public class Viewholder extends RecyclerView.ViewHolder {

        private final TextView studyTitle;
        private final TextView studyTime;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            studyTitle = itemView.findViewById(R.id.study_title_text);
            studyTime = itemView.findViewById(R.id.study_time_text);
        }
    }

    public void setOnEduItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, List<EducationListBean.DataBean.ListBean> xuekeList);
    }
}
