/*
 * Renders up to five text tabs named from PageWelfareBean product names, one of which is styled as
 * selected. The selected index lives in mPosition, which is set from outside through setPosition
 * and read during each bind. Tab taps are reported by position to the listener set with
 * setOnItemClickListener.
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

public class PageSubjectTopAdapter extends RecyclerView.Adapter<PageSubjectTopAdapter.Viewholder> {
    private List<PageWelfareBean.DataBean> pagewelList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public PageSubjectTopAdapter(Context context, List<PageWelfareBean.DataBean> pagewelList) {
        mContext = context;
        // The caller's list is kept as is; the adapter never copies or changes it.
        this.pagewelList = pagewelList;
    }

    /**
     * Index of the selected tab, 0 by default, so the first tab starts selected; setPosition only
     * stores it, so the new style shows only after the caller triggers a rebind, for example with
     * notifyDataSetChanged.
     */
    private int mPosition;
    public void setPosition(int position){
        mPosition = position;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.page_subject_hrecy_item, parent, false);

        return new Viewholder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int position) {
        PageWelfareBean.DataBean dataBean = pagewelList.get(position);
        viewholder.welfareText.setText(dataBean.getProduct_name());
        // Both branches set color, size and typeface because holders are recycled; without the
        // else branch a reused tab would keep the selected look.
        if (mPosition == position){
            viewholder.welfareText.setTextColor(Color.parseColor("#FF2571E2"));
            viewholder.welfareText.setTextSize(16);
            viewholder.welfareText.setTypeface(Typeface.DEFAULT_BOLD);
        }else {
            viewholder.welfareText.setTextColor(Color.parseColor("#FFA7A7A7"));
            viewholder.welfareText.setTextSize(13);
            viewholder.welfareText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        viewholder.welfareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Only the position goes out; the adapter does not move the selection itself,
                    // so the listener must call setPosition and rebind if the highlight should
                    // follow the tap.
                    mOnItemClickListener.onItemClick(v,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // At most five tabs, fewer when fewer entries came.
        return Math.min(5, pagewelList.size());
    }


    public class Viewholder extends RecyclerView.ViewHolder {

        private final TextView welfareText;

        public Viewholder(@NonNull View itemView) {
            super(itemView);

            welfareText = itemView.findViewById(R.id.welfare_text);

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
