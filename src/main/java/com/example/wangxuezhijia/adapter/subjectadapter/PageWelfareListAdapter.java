/*
 * Shows up to eight welfare entries from PageWelfareListBean in rows inflated from
 * page_welfare_vrecy_item, each row a name and a logo that Glide loads from the entry's URL. The
 * list given to the constructor is used directly and there is no setter, so updates come from
 * changing that list and notifying the adapter. Taps report only the row position to the listener
 * set with setWelOnItemClickListener.
 */
package com.example.wangxuezhijia.adapter.subjectadapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.bean.PageWelfareListBean;

import java.util.List;

public class PageWelfareListAdapter extends RecyclerView.Adapter<PageWelfareListAdapter.Viewholder> {
    private List<PageWelfareListBean.DataBean> pageList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public PageWelfareListAdapter(Context mContext, List<PageWelfareListBean.DataBean> pageList) {
        this.mContext = mContext;
        this.pageList = pageList;
    }



    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.page_welfare_vrecy_item, parent, false);

        return new Viewholder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int position) {
        PageWelfareListBean.DataBean dataBean = pageList.get(position);
        viewholder.welfareText.setText(dataBean.getName());
        // The URL string becomes a Uri for Glide, which fetches the image and places it into the
        // row's view for this context.
        Uri uri = Uri.parse(dataBean.getLogoUrl());
        Glide.with(mContext).load(uri).into(viewholder.welfareImage);
        // The listener field is read at tap time, so a listener registered after the rows are
        // bound still takes effect.
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v,position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // At most eight items, fewer when fewer entries came.
        return Math.min(8, pageList.size());
    }


    public class Viewholder extends RecyclerView.ViewHolder {

        private final ImageView welfareImage;
        private final TextView welfareText;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            welfareImage = itemView.findViewById(R.id.welfare_image);
            welfareText = itemView.findViewById(R.id.welfare_text);

        }
    }

    /**
     * Replaces any earlier listener; passing null turns tap reporting off, because the click
     * handler checks for null.
     */
    public void setWelOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
