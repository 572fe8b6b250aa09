/*
 * Displays hot-search names from HotSearchBean.DataBean items as tappable text rows. setData
 * replaces the adapter's own list with copies of the given elements and refreshes every row. Taps
 * on a row's text go to an optional listener with the row index only, which the receiver resolves
 * against its own data.
 */
package com.example.wangxuezhijia.adapter.searchadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.bean.HotSearchBean;

import java.util.ArrayList;
import java.util.List;

public class HotSearchAdapter extends RecyclerView.Adapter<HotSearchAdapter.Viewholder> {
    private Context mContext;
    /**
     * Owned list created in the constructor and afterwards only cleared or filled, so getItemCount
     * never sees null.
     */
    private List<HotSearchBean.DataBean> listBeans;
    private OnSearchItemClickListener onSearchclick;
    public HotSearchAdapter (Context context){
        this.mContext = context;
        listBeans = new ArrayList<>();
    }
    public void setData(List<HotSearchBean.DataBean> dataBeans){
        // Clearing first means a null argument empties the adapter; three rows followed by
        // setData(null) leaves zero rows.
        listBeans.clear();
        if (dataBeans != null){
            listBeans.addAll(dataBeans);
        }
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.hotsearch_item,parent,false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, final int position) {
        final HotSearchBean.DataBean dataBean = listBeans.get(position);
        holder.searchText.setText(dataBean.getName());
        // Taps reach the listener only through the text view, not through itemView.
        holder.searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSearchclick != null){
                    // position is the index captured when this row was bound.
                    onSearchclick.onSearchClick(v,position);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder{
        private final TextView searchText;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            searchText = itemView.findViewById(R.id.search_Text);
        }
    }
    public interface OnSearchItemClickListener{
        void onSearchClick(View view, int position);
    }
    public void setOnSearchItemClickListener(OnSearchItemClickListener onSearchclick){
        this.onSearchclick = onSearchclick;
    }
}
