/*
 * Shows education news items, each row with a title, a publish date as text and a source, for
 * paging screens that load a first page with setNewData and later pages with addData. Once
 * setNewData has run, the backing list is the caller's own list. addData appends to it while its
 * size is below the given total, and the whole view refreshes after each change. A row tap passes
 * the position and the whole list to the OnItemClickListener set through
 * setOnEduItemClickListener.
 */
package com.example.wangxuezhijia.adapter.messageadapter;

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

public class NewMessageListAdapter extends RecyclerView.Adapter<NewMessageListAdapter.Viewholder> {


    private Context mContext;
    /**
     * Empty at first, so nothing is bound before data arrives.
     */
    private List<EducationListBean.DataBean.ListBean> xuekeList;

    public NewMessageListAdapter(Context mContext) {
        this.mContext = mContext;
        xuekeList = new ArrayList<>();
    }

    /**
     * Null leaves the current rows untouched; any other list replaces the reference without being
     * copied.
     */
    public void setNewData(List<EducationListBean.DataBean.ListBean> xuekeList) {
        if (xuekeList != null) {
            this.xuekeList = xuekeList;
            notifyDataSetChanged();
        }
    }

    /**
     * Skips the page once total items are held: with total 30 and 30 rows, the view stays
     * unchanged. The size is checked before adding, so the last page may push the count past
     * total.
     */
    public void addData(List<EducationListBean.DataBean.ListBean> list, int total) {
        if (xuekeList.size() >= total) {
        } else {
            xuekeList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.education_list_recyitem, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int position) {

        // Binds only when the list has entries; with an empty list getItemCount is 0, so no bind
        // happens anyway.
        if (xuekeList.size() > 0 && xuekeList != null) {
            EducationListBean.DataBean.ListBean listBean = xuekeList.get(position);
            //标题
            viewholder.eduTitle.setText(listBean.getTitle());
            //发布时间
            viewholder.edutime.setText(listBean.getPubdate() + "");
            //来源
            viewholder.edulaiyuan.setText(listBean.getSource());


            // The listener is read at tap time, so one registered after binding still receives
            // taps, and the receiver indexes the passed list with position itself.
            viewholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v,
                                position, xuekeList);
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
        private final TextView edutime;
        private final TextView edulaiyuan;

        public Viewholder(@NonNull View itemView) {
            super(itemView);

            eduTitle = itemView.findViewById(R.id.edu_title);
            edulaiyuan = itemView.findViewById(R.id.edu_laiyuan);
            edutime = itemView.findViewById(R.id.edu_time);
        }
    }

    /**
     * Null until setOnEduItemClickListener is called; taps before then do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * 为recycleView每一个item注册点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, List<EducationListBean.DataBean.ListBean> xuekeList);
    }

    public void setOnEduItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
