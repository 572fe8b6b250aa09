/*
 * Lists EducationListBean list entries in a RecyclerView, one education_list_recyitem row per
 * entry, showing title, publication time and source. setNewData installs a new list and addData
 * appends a page up to a total, and each call rebinds all rows. A row tap hands the view, the
 * bind-time position and the backing list to the listener from setOnEduItemClickListener.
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

public class StudyShareListAdapter extends RecyclerView.Adapter<StudyShareListAdapter.Viewholder> {

    private Context mContext;
    /**
     * Begins as an empty ArrayList, so the list shows no rows until data is set, and is replaced
     * by whatever list object setNewData receives.
     */
    private List<EducationListBean.DataBean.ListBean> xuekeList;
    private OnItemClickListener mOnItemClickListener;
    public StudyShareListAdapter(Context context) {
        mContext = context;
        xuekeList = new ArrayList<>();
    }
    /**
     * The caller's list object becomes the backing list without copying, so addData later grows
     * that same object; a null argument changes nothing.
     */
    public void setNewData(List<EducationListBean.DataBean.ListBean> xuekeList) {
        if (xuekeList != null) {
            this.xuekeList = xuekeList;
            notifyDataSetChanged();
        }
    }

    public void addData(List<EducationListBean.DataBean.ListBean> xuekeList,int totalSize) {
        // Returns without adding when the row count has reached totalSize; e.g. 20 rows with
        // totalSize 20 adds nothing, while 15 rows take the whole next page of any length.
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
            // String concatenation turns the publication value into text, so setText receives a
            // CharSequence whatever type getPubdate returns.
            viewholder.edutime.setText(listBean.getPubdate()+"");
            viewholder.edulaiyuan.setText(listBean.getSource());

            // The click handler captures this bind's position and reads the listener field when
            // tapped, so a listener set later still receives clicks.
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
