/*
 * Shows ZhengCeBean list items as rows with a title, publish date and source, taken from a list
 * given in the constructor. No method here replaces or extends that list. Each row tap is
 * forwarded, with its position, to the listener set by setOnItemClickListener.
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
import com.example.wangxuezhijia.bean.ZhengCeBean;

import java.util.List;

public class PageEduListAdapter extends RecyclerView.Adapter<PageEduListAdapter.Viewholder> {
    private Context mContext;
    private List<ZhengCeBean.DataBean.ListBean> zhengceList;
    private OnItemClickListener mOnItemClickListener;

    public PageEduListAdapter(Context mContext, List<ZhengCeBean.DataBean.ListBean> zhengceList) {
        this.mContext = mContext;
        // Held without a copy. Changes to the caller's list appear once the caller notifies the
        // adapter. A null list would fail in getItemCount.
        this.zhengceList = zhengceList;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.edu_recylist_item, parent,false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int position) {
        // There is no empty check here. RecyclerView binds only positions below getItemCount, so
        // get stays in range.
        ZhengCeBean.DataBean.ListBean bean = zhengceList.get(position);
        viewholder.eduName.setText(bean.getTitle());
        // Concatenating with "" yields a String, so a numeric pubdate is shown as text rather than
        // taken as a resource id.
        viewholder.eduTime.setText("" + bean.getPubdate());
        viewholder.eduLai.setText(bean.getSource());
        // The listener sees the position captured at bind time. Taps before a listener is
        // registered are dropped.
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return zhengceList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public class Viewholder extends RecyclerView.ViewHolder{
        private final TextView eduName;  //标题
        private final TextView eduTime;    //时间
        private final TextView eduLai;    //来源

        public Viewholder(@NonNull View view) {
            super(view);
            eduName = view.findViewById(R.id.edu_name_text);
            eduLai = view.findViewById(R.id.edu_lai_text);
            eduTime = view.findViewById(R.id.edu_time_text);
        }
    }
}
