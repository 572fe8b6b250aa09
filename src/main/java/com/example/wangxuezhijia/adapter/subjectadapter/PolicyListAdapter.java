/*
 * Shows a paged list of policy entries with title, publish date and source, and passes taps back
 * to a listener together with the whole backing list. setNewData swaps in the caller's list
 * reference, and addData then appends later pages directly onto that same caller-owned list.
 * addData stops appending once the number of rows held has reached the total the caller supplies.
 * Both paths redraw every row through notifyDataSetChanged.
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

public class PolicyListAdapter extends RecyclerView.Adapter<PolicyListAdapter.Viewholder> {
    private List<EducationListBean.DataBean.ListBean> xuekeList ;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public PolicyListAdapter(Context context) {
        mContext = context;
        // Starting from an empty list makes getItemCount return 0 before any data arrives.
        xuekeList = new ArrayList<>();
    }

    /**
     * A null argument is ignored and the current rows stay, while any other list, even an empty
     * one, becomes the backing list itself.
     */
    public void setNewData(List<EducationListBean.DataBean.ListBean> lists) {
        if (lists != null) {
            xuekeList = lists;
            notifyDataSetChanged();
        }
    }

    public void addData(List<EducationListBean.DataBean.ListBean> list,int total) {
        // With 20 rows held and a total of 20, the page is dropped. With 10 held and a total of
        // 20, the whole page is appended even if that takes the count past 20.
        if(xuekeList.size() >= total){
            return;
        }
        xuekeList.addAll(list);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.education_list_recyitem,
                parent,false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {
        if(xuekeList.size() <= 0 || xuekeList == null){
            return;
        }
        EducationListBean.DataBean.ListBean listBean = xuekeList.get(position);
        holder.eduTitle.setText(listBean.getTitle());
        // Appending an empty string turns the date into a String, so setText never takes a numeric
        // value as a resource id.
        holder.edutime.setText(listBean.getPubdate()+"");
        holder.edulaiyuan.setText(listBean.getSource());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener != null){
                    // The whole list is passed so the receiver can read the entry at position
                    // itself.
                    mOnItemClickListener.onItemClick(v,position,xuekeList);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return xuekeList.size();
    }
    public class Viewholder extends RecyclerView.ViewHolder {
        private final TextView edutime;
        private final TextView edulaiyuan;
        private final TextView eduTitle;
        public Viewholder(@NonNull View itemView) {
            super(itemView);
            eduTitle = itemView.findViewById(R.id.edu_title);
            edulaiyuan = itemView.findViewById(R.id.edu_laiyuan);
            edutime = itemView.findViewById(R.id.edu_time);

        }
    }

    public void setOnEduItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }
    public interface OnItemClickListener{
        void onItemClick(View view, int position, List<EducationListBean.DataBean.ListBean> xueke);
    }
}
