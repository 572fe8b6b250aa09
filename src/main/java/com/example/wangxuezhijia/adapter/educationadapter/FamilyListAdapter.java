/*
 * Lists article rows (title, publish date and source) using the same row layout as the education
 * list, and grows page by page. setNewData swaps in the caller's list, addData appends a page
 * while fewer than total rows are loaded, and each row tap is sent, with its position and the
 * backing list, to the listener registered through setOnEduItemClickListener.
 */
package com.example.wangxuezhijia.adapter.educationadapter;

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

public class FamilyListAdapter extends RecyclerView.Adapter<FamilyListAdapter.Viewholder> {
    private Context mContext;
    /**
     * Empty at construction. After setNewData it is the caller's list object itself, so pages
     * added later land in that list too.
     */
    private List<EducationListBean.DataBean.ListBean> xuekeList;
    private OnItemClickListener mOnItemClickListener;

    public FamilyListAdapter(Context mContext) {
        this.mContext = mContext;
        xuekeList = new ArrayList<>();
    }

    /**
     * A null argument leaves the current rows in place. A non-null one replaces them entirely and
     * redraws every row.
     */
    public void setNewData(List<EducationListBean.DataBean.ListBean> xuekeList) {
        if (xuekeList != null) {
            this.xuekeList = xuekeList;
            notifyDataSetChanged();
        }
    }

    /**
     * Pages are appended only while fewer than total items are loaded. A page that arrives after
     * the limit is reached is dropped.
     */
    public void addData(List<EducationListBean.DataBean.ListBean> list, int total) {
        if (xuekeList.size() >= total) {
            return;
        } else {
            xuekeList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.education_list_recyitem, parent,false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int position) {
        // Rows are filled only when the list is non-empty. getItemCount also keeps binding from
        // happening for an empty list.
        if (xuekeList.size() > 0 && xuekeList != null) {
            EducationListBean.DataBean.ListBean bean = xuekeList.get(position);
            viewholder.eduTitle.setText(bean.getTitle());
            // Prefixing "" makes the pubdate a String, so setText treats it as text even when the
            // value is numeric.
            viewholder.edutime.setText("" + bean.getPubdate());
            viewholder.edulaiyuan.setText(bean.getSource());
            // A tap reports the bind-time position and the current list. Nothing happens until a
            // listener is set.
            viewholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, xuekeList);
                    }
                }
            });
        }
    }

    /**
     * Callers get the backing list itself, so they can read the tapped entry at the given
     * position.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position, List<EducationListBean.DataBean.ListBean> xuekeList);
    }

    public void setOnEduItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return xuekeList.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder{
        private final TextView eduTitle;
        private final TextView edulaiyuan;
        private final TextView edutime;

        public Viewholder(@NonNull View view) {
            super(view);
            eduTitle = view.findViewById(R.id.edu_title);
            edulaiyuan = view.findViewById(R.id.edu_laiyuan);
            edutime = view.findViewById(R.id.edu_time);
        }
    }
}
