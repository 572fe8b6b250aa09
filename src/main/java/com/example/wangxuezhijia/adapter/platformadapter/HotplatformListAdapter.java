/*
 * Backs a RecyclerView with name-and-logo rows built from PageWelfareListBean.DataBean items,
 * supporting a full reload and page-by-page appends. The adapter owns its ArrayList: setNewData
 * replaces its contents and addData appends to it, both copying elements from the given list, and
 * each change calls notifyDataSetChanged so every row is rebound. Tapping a row hands the listener
 * the tapped index together with the adapter's own list, so the receiver can look up the item
 * without keeping a copy.
 */
package com.example.wangxuezhijia.adapter.platformadapter;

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

import java.util.ArrayList;
import java.util.List;

public class HotplatformListAdapter extends RecyclerView.Adapter<HotplatformListAdapter.Viewholder> {
    private Context mContext;
    /**
     * Created empty in the constructor and never reassigned, so it is never null and the reference
     * given to click listeners stays the same across reloads and appends.
     */
    private List<PageWelfareListBean.DataBean> hotList;
    private OnHotPlatItemClick mOnhotItemClick;

    public HotplatformListAdapter (Context context){
        this.mContext = context;
        hotList = new ArrayList<>();
    }
    /**
     * Null clears the list.
     */
    public void setNewData(List<PageWelfareListBean.DataBean> dataBeans){
        // Elements are copied rather than the list being adopted, so later changes to the caller's
        // list reach the adapter only when the list is passed again.
        hotList.clear();
        if (dataBeans != null){
            hotList.addAll(dataBeans);
        }
        notifyDataSetChanged();
    }
    /**
     * Appends a page, a short last page too.
     */
    public void addData(List<PageWelfareListBean.DataBean> dataBeans){
        //进行判断当有数据时让其显示数据
        if (dataBeans != null && dataBeans.size() > 0){
            // A null or empty page changes nothing and triggers no refresh, so a caller can pass
            // whatever the last request returned; a page of 5 after 20 rows gives 25.
            hotList.addAll(dataBeans);
            notifyDataSetChanged();
        }

    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.page_welfare_vrecy_item,parent,false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {
        final PageWelfareListBean.DataBean dataBean = hotList.get(position);
        holder.hotPlatformText.setText(dataBean.getName());
        // The logo comes from the item's URL string, parsed to a Uri and loaded by Glide into the
        // row's image view.
        Uri imgUrl = Uri.parse(dataBean.getLogoUrl());
        Glide.with(mContext).load(imgUrl).into(holder.hotPlatformImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnhotItemClick != null){
                    // Passes the list itself, not a copy, so the receiver sees later appends and
                    // must notify the adapter if it changes the list.
                    mOnhotItemClick.onHotclick(v,position,hotList);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return hotList.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder{
        private final ImageView hotPlatformImage;
        private final TextView hotPlatformText;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            hotPlatformImage = itemView.findViewById(R.id.welfare_image);
            hotPlatformText = itemView.findViewById(R.id.welfare_text);
        }
    }
    public interface OnHotPlatItemClick{
        void onHotclick(View view,int position,List<PageWelfareListBean.DataBean> dataBeans);
    }
    public void  setOnHotPlatItemclick(OnHotPlatItemClick listener){
        this.mOnhotItemClick = listener;
    }
}
