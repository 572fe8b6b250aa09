/*
 * Lists product names from PageWelfareBean.DataBean items as text rows, highlights one row and
 * reports taps on a row's text to a registered listener. The adapter keeps the caller's list
 * reference and reads it on every bind, so the caller must notify the adapter after changing that
 * list. Selection lives only in mPosition: the caller sets it through setPosition and then
 * triggers a rebind, and onBindViewHolder compares each row index against it to choose the text
 * color.
 */
package com.example.wangxuezhijia.adapter.platformadapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.bean.PageWelfareBean;

import java.util.List;

public class HotPlatformTopAdapter extends RecyclerView.Adapter<HotPlatformTopAdapter.Viewholder> {
    private Context mContext;
    private List<PageWelfareBean.DataBean> pagewelList;
    /**
     * Index of the highlighted row; it starts at 0, so the first row shows the highlight until
     * setPosition is called.
     */
    private int mPosition;
    private OnItemClickListener mOnItemClickListener;

    public HotPlatformTopAdapter (Context context, List<PageWelfareBean.DataBean> pwelList){
        this.mContext = context;
        this.pagewelList = pwelList;
    }
    /**
     * Only stores the index and sends no notification, so rows already on screen keep their old
     * colors until the caller rebinds them, for example with notifyDataSetChanged.
     */
    public void setPosition(int position){
        mPosition = position;

    }
    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.hotplatform_recy_item,parent,false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, final int position) {
        PageWelfareBean.DataBean dataBean = pagewelList.get(position);
        holder.hotText.setText(dataBean.getProduct_name());
        // Both branches set a color because recycled holders keep the color of their last row;
        // with mPosition 2, a holder reused from row 2 for row 5 is reset to the normal color.
        if (mPosition == position){
            holder.hotText.setTextColor(Color.parseColor("#FF2571E2"));
        }else {
            holder.hotText.setTextColor(Color.parseColor("#FF3D3D3D"));
        }
        holder.hotText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional and taps are ignored until one is set; the index
                // reported is the one captured when this row was bound.
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(v,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return pagewelList.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder{
        private final TextView hotText;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            hotText = itemView.findViewById(R.id.hot_text);
        }
    }
    public interface  OnItemClickListener{
        void onItemClick(View view,int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        mOnItemClickListener = listener;
    }
}
