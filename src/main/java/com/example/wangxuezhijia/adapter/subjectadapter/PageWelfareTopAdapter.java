/*
 * Renders a horizontal strip of at most five product names from the list passed to the
 * constructor. The entry whose index was given to setPosition is drawn blue, bold and larger, and
 * every other entry is gray and normal. A tap on a name is forwarded, with the position it was
 * bound at, to the listener registered through setOnItemClickListener, and taps do nothing until
 * one is set. setPosition only stores the index, so the caller has to refresh the adapter before
 * the highlight moves. The constructor keeps the caller's list by reference and does not copy it.
 */
package com.example.wangxuezhijia.adapter.subjectadapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.bean.PageWelfareBean;

import java.util.List;

public class PageWelfareTopAdapter extends RecyclerView.Adapter<PageWelfareTopAdapter.Viewholder> {
    private List<PageWelfareBean.DataBean> pagewelList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Starts at 0, so the first row is highlighted until setPosition is called with another index.
     */
    private int mPosition ;
    public void setPosition(int position){
        this.mPosition = position;
    }

    public PageWelfareTopAdapter(Context context, List<PageWelfareBean.DataBean> pagewelList) {
        mContext = context;
        this.pagewelList = pagewelList;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.page_welfare_hrecy_item,
                parent,false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {
        PageWelfareBean.DataBean dataBean = pagewelList.get(position);
        holder.welfareText.setText(dataBean.getProduct_name());

        // Both branches set the color, size and typeface, because a recycled holder keeps whatever
        // style the row it last showed left on it.
        if(mPosition == position){
            holder.welfareText.setTextColor(Color.parseColor("#FF2571E2"));
            holder.welfareText.setTextSize(16);
            holder.welfareText.setTypeface(Typeface.DEFAULT_BOLD);
        }else{
            holder.welfareText.setTextColor(Color.parseColor("#FFA7A7A7"));
            holder.welfareText.setTextSize(13);
            holder.welfareText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // The listener receives the position captured at this bind, not the data item, so it must
        // look the entry up in its own copy of the list.
        holder.welfareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(v,position);
                }
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }
    @Override
    public int getItemCount() {
        // At most five rows, fewer when fewer entries came.
        return Math.min(5, pagewelList.size());
    }

    public  class Viewholder extends RecyclerView.ViewHolder {
        private final TextView welfareText;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            welfareText = itemView.findViewById(R.id.welfare_text);
        }
    }
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
}
