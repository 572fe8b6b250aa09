/*
 * Renders search results from SearchBean.DataBean.ListBean items, each showing a Glide-loaded
 * logo, a name and the item's basic text. setNewData adopts the caller's list as the backing list,
 * and addData appends later pages while the row count is below a given total, refreshing all rows
 * after each change. Row taps go to an optional listener together with the index and the backing
 * list.
 */
package com.example.wangxuezhijia.adapter.searchadapter;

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
import com.example.wangxuezhijia.bean.SearchBean;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.Viewholder> {
    private Context mContext;
    private List<SearchBean.DataBean.ListBean> listBeans;
    private OnSearchClickLinstener mOnSearchClickLinstener;
    public SearchAdapter (Context context){
        this.mContext = context;
        listBeans = new ArrayList<>();
    }
    /**
     * Keeps the given list itself rather than copying it, so adapter and caller share one list
     * from then on; a null argument is ignored and the current rows stay.
     */
    public void setNewData(List<SearchBean.DataBean.ListBean> dataBeans){
        if (dataBeans != null){
            listBeans = dataBeans;
            notifyDataSetChanged();
        }
    }
    public void addData(List<SearchBean.DataBean.ListBean> dataBeans,int size){
        // size caps the row count: 20 rows with size 20 drops the page, 10 rows with size 20
        // appends it, and because the check comes before appending, 15 rows plus a page of 10
        // gives 25.
        if (listBeans.size() >= size){
            return;
        }
        // Appends into whichever list setNewData adopted, so the caller's list grows as well.
        listBeans.addAll(dataBeans);
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.search_item,parent,false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, final int position) {
        final SearchBean.DataBean.ListBean listBean = listBeans.get(position);
        // The logo URL string is parsed to a Uri and handed to Glide, which loads it into the row
        // image.
        Uri logoUrl = Uri.parse(listBean.getLogoUrl());
        Glide.with(mContext).load(logoUrl).into(holder.searchImage);
        holder.searchText1.setText(listBean.getName());
        holder.searchText2.setText(listBean.getBasic());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (mOnSearchClickLinstener != null){
                   // Hands over the backing list itself, so the receiver reads the same items
                   // shown, including pages appended later.
                   mOnSearchClickLinstener.onSearchClick(v,position,listBeans);
               }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder{
        private final ImageView searchImage;
        private final TextView searchText1;
        private final TextView searchText2;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            searchImage = itemView.findViewById(R.id.search_image);
            searchText1 = itemView.findViewById(R.id.search_Text1);
            searchText2 = itemView.findViewById(R.id.search_Text2);
        }
    }
    public interface OnSearchClickLinstener{
        void onSearchClick(View view,int position,List<SearchBean.DataBean.ListBean> listBeans);
    }
    public void setOnSearchClickLinstener(OnSearchClickLinstener onSearchClickLinstener){
        this.mOnSearchClickLinstener = onSearchClickLinstener;
    }
}
