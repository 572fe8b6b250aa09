/*
 * Fills the two-column platform grid inside a subject card with platform names, and reports taps
 * as a bare position to a single listener. The adapter keeps a list of its own. setPlatformData
 * empties that list and then copies the given entries in, so each call replaces the grid's content
 * instead of adding to it. SubjectListAdapter uses the reported position to index its own list of
 * the same entries.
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
import com.example.wangxuezhijia.bean.subject.SubjectPicBean;

import java.util.ArrayList;
import java.util.List;

public class SubjectListItemAdapter extends RecyclerView.Adapter<SubjectListItemAdapter.Viewholder> {
    private Context mContext;
    private List<SubjectPicBean.DataBean.ListBean.PlatListBean> platList;
    private OnItemClickListener mOnItemClickListener;

    public SubjectListItemAdapter(Context context) {
        mContext = context;
        // The list is created once here and after that is only cleared and refilled. It therefore
        // never holds the caller's list by reference.
        platList = new ArrayList<>();
    }

    public void setPlatformData(List<SubjectPicBean.DataBean.ListBean.PlatListBean> lists) {
        // Clears before the null check, so passing null empties the grid.
        platList.clear();
        if (lists != null) {
            platList.addAll(lists);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SubjectListItemAdapter.Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pagexueke_recy_item,
                parent,false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubjectListItemAdapter.Viewholder holder, int position) {
        if(platList == null || platList.size() <= 0){
            return;
        }
        SubjectPicBean.DataBean.ListBean.PlatListBean platListBean = platList.get(position);
        holder.subText.setText(platListBean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener != null){
                    // The position is the one captured when this row was bound. Nothing happens
                    // until setSubjectPlatformOnItemClick has supplied a listener.
                    mOnItemClickListener.onItemClick(v,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return platList.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        private final TextView subText;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            subText = itemView.findViewById(R.id.page_xueke_text);
        }
    }

    public void setSubjectPlatformOnItemClick(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
}
