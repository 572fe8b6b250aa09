/*
 * Lists hot-search names as tappable text rows. setData replaces the contents in place by clearing
 * the adapter's own list and copying the new entries in, then refreshes every row. A tap on a
 * row's text reports only the row position to the OnSearchItemClickListener, which maps it back to
 * the data it supplied.
 */
package com.example.wangxuezhijia.adapter.hotadapter;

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
    private List<HotSearchBean.DataBean> listBeans;


    public HotSearchAdapter(Context mContext) {
        this.mContext = mContext;
        // Created once and never replaced; setData only clears and refills it, so callers' lists
        // are never held directly.
        listBeans = new ArrayList<>();
    }


    /**
     * A null argument still clears the list and refreshes, so it empties the view instead of
     * keeping the old rows.
     */
    public void setData(List<HotSearchBean.DataBean> searchBeanList) {
        listBeans.clear();
        if (searchBeanList != null) {
            listBeans.addAll(searchBeanList);
        }
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.hotsearch_item, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, final int position) {

        HotSearchBean.DataBean listBean = listBeans.get(position);
        //主题
        viewholder.searchText.setText(listBean.getName());
//跳转搜索
        viewholder.searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSearchclick != null) {
                        // Only the position is passed, not the entry, so the receiver needs its
                        // own copy of the list given to setData.
                        onSearchclick.onSearchClick(v, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {

        private final TextView searchText;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            searchText = itemView.findViewById(R.id.search_Text);

        }
    }

    /**
     * Null until setOnSearchItemClickListener is called; taps before that do nothing.
     */
    private OnSearchItemClickListener onSearchclick;

    /**
     * 为recycleView每一个item注册点击事件
     */
    public interface OnSearchItemClickListener {

        void onSearchClick(View view, int position);

    }

    public void setOnSearchItemClickListener(OnSearchItemClickListener onSearchclick) {
        this.onSearchclick = onSearchclick;
    }

}
