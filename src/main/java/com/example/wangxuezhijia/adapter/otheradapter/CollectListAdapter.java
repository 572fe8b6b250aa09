/*
 * Shows a list of collected entries, each with name, slogan and a logo loaded by Glide, and passes
 * taps back through two listener interfaces. The list starts empty. setNewData swaps in a fresh
 * page and addData appends later pages, both redrawing every row, while removeItem takes out one
 * row with item-level notifications. A long press goes to the listener set with
 * setOnCollectItemClickListener and a plain tap to the one set with setOnDetailsItemClickListener;
 * either may be left unset.
 */
package com.example.wangxuezhijia.adapter.otheradapter;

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
import com.example.wangxuezhijia.bean.CollectListBean;

import java.util.ArrayList;
import java.util.List;

public class CollectListAdapter extends RecyclerView.Adapter<CollectListAdapter.Viewholder> {
    private Context mContext;
    /**
     * Starts as an empty list so getItemCount works before any data arrives; after setNewData it
     * is the caller's own list, so later addData and removeItem calls change that list too.
     */
    private List<CollectListBean.DataBean.ListBean> collectList;
    private OnItemClickListener mOnItemClickListener;
    private OnItemDetailsClickListener mOnDetailsClickListener;

    public CollectListAdapter(Context mContext) {
        this.mContext = mContext;
        collectList = new ArrayList<>();
    }

    /*
    刷新
     */
    public void setNewData(List<CollectListBean.DataBean.ListBean> collectList) {
        // A null page is ignored and the rows already held stay on screen.
        if (collectList == null) {
            return;
        }
        this.collectList = collectList;
        notifyDataSetChanged();
    }

    /*
    加载
     */
    public void addData(List<CollectListBean.DataBean.ListBean> list, int count) {
        // count is the total the caller expects; once the list already holds that many rows or
        // more, the new page is dropped, so with 20 rows held and count 20 nothing is added.
        if (collectList.size() >= count) {
            return;
        }
        collectList.addAll(list);
        notifyDataSetChanged();
    }

    /*
    删除
     */
    public void removeItem(int position) {
        collectList.remove(position);
        notifyItemRemoved(position);
        // Each row's listeners report the position it had when bound, so the rows below a removed
        // one are rebound to pick up their new positions. Removing position 2 from 5 rows leaves
        // 4, so positions 2 and 3 are rebound; removing the last row (position equals the new
        // size) leaves nothing after it.
        if (position != collectList.size()) {
            notifyItemRangeChanged(position, collectList.size() - position);
        }
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.collectlist_recy_item, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, final int position) {
        CollectListBean.DataBean.ListBean listBean = collectList.get(position);
        viewholder.collectListName.setText(listBean.getName());
        viewholder.collectListDetail.setText(listBean.getSlogan());
        // Uri.parse needs a non-null logo URL; Glide then loads the image asynchronously into the
        // row's image view.
        Uri uri = Uri.parse(listBean.getLogoUrl());
        Glide.with(mContext).load(uri).into(viewholder.collectListImage);
        // position is captured at bind time, so both listeners report the index this row had when
        // it was last bound.
        viewholder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
                // Returning true consumes the long press, so the plain click listener is not also
                // fired for the same gesture.
                return true;
            }
        });
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null == mOnDetailsClickListener)
                    return;
                mOnDetailsClickListener.onItemClick(view, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return collectList.size();
    }

    public void setOnCollectItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnDetailsItemClickListener(OnItemDetailsClickListener onDetailsItemClickListener) {
        mOnDetailsClickListener = onDetailsItemClickListener;
    }

    public interface OnItemDetailsClickListener {
        void onItemClick(View v, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public class Viewholder extends RecyclerView.ViewHolder {

        private final ImageView collectListImage;
        private final TextView collectListName;
        private final TextView collectListDetail;

        public Viewholder(@NonNull View itemView) {
            super(itemView);

            collectListImage = itemView.findViewById(R.id.collectList_image);
            collectListName = itemView.findViewById(R.id.collectList_name);
            collectListDetail = itemView.findViewById(R.id.collectList_detail);
        }
    }
}
