/*
 * Feeds a RecyclerView with rows showing title, publication time and source, taken from
 * EducationListBean list entries and inflated from education_list_recyitem. A caller replaces the
 * rows with setNewData or appends a page with addData, and both rebind every row. Tapping a row
 * passes the view, its bind-time position and the whole backing list to the listener registered
 * through setOnEduItemClickListener.
 */
package com.example.wangxuezhijia.adapter.studyadapter;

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

public class ShareListAdapter extends RecyclerView.Adapter<ShareListAdapter.Viewholder> {

    private Context mContext;
    /**
     * Starts as an empty ArrayList, so getItemCount returns 0 before any data arrives; setNewData
     * may swap it for the caller's list object.
     */
    private List<EducationListBean.DataBean.ListBean> xuekeList;
    private OnItemClickListener mOnItemClickListener;
    public ShareListAdapter(Context context) {
        mContext = context;
        xuekeList = new ArrayList<>();
    }
    /**
     * Keeps the passed list itself rather than a copy, so later addData calls append into that
     * same object; null is ignored and the current rows stay.
     */
    public void setNewData(List<EducationListBean.DataBean.ListBean> xuekeList) {
        if (xuekeList != null) {
            this.xuekeList = xuekeList;
            notifyDataSetChanged();
        }
    }

    public void addData(List<EducationListBean.DataBean.ListBean> xuekeList,int totalSize) {
        // Appending stops once the rows already number totalSize or more; the check runs before
        // adding, so 10 rows, totalSize 15 and a page of 10 gives 20 rows.
        if (this.xuekeList.size() >= totalSize)
            return;
        this.xuekeList.addAll(xuekeList);
        notifyDataSetChanged();
    }

    private static final String TAG = "StudyShareListAdapter";
    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.education_list_recyitem, parent, false);

        return new Viewholder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int position) {
        if (xuekeList.size() > 0 && xuekeList != null){
            EducationListBean.DataBean.ListBean listBean = xuekeList.get(position);
            viewholder.eduTitle.setText(listBean.getTitle());
            viewholder.edutime.setText(listBean.getPubdate()+"");
            viewholder.edulaiyuan.setText(listBean.getSource());

            // The listener field is read at tap time, so one registered after binding still gets
            // the click; the position reported is the one captured at bind time.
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

        private final TextView eduTitle;
        private final TextView edulaiyuan;
        private final TextView edutime;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            eduTitle = itemView.findViewById(R.id.edu_title);
            edulaiyuan = itemView.findViewById(R.id.edu_laiyuan);
            edutime = itemView.findViewById(R.id.edu_time);
        }
    }

    public void setOnEduItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, List<EducationListBean.DataBean.ListBean> xuekeList);
    }
}
