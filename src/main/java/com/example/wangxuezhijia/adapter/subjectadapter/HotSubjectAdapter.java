/*
 * Lists course entries from HotSubjectBean in a RecyclerView, each row inflated from
 * page_xueke_item with two text fields and a logo that Glide loads from the entry's URL.
 * setNewData swaps in the caller's list and addData appends pages until a size cap, and both
 * rebind every row. A tap is forwarded with the view, the bind-time position and the backing list
 * to the listener set through setOnHotSubjectclick.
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
import com.example.wangxuezhijia.bean.HotSubjectBean;

import java.util.ArrayList;
import java.util.List;

public class HotSubjectAdapter extends RecyclerView.Adapter<HotSubjectAdapter.Viewholder> {
    private List<HotSubjectBean.DataBean.ListBean> kechengList;
    private Context mContext;
    private OnHotsubjectItemClick mOnHotSubjectclick;
    public HotSubjectAdapter(Context context) {
        mContext = context;
        kechengList = new ArrayList<>();
    }

    public void setNewData(List<HotSubjectBean.DataBean.ListBean> kechengList) {
        // Stores the caller's list object rather than a copy; a null argument leaves the present
        // rows unchanged.
        if (kechengList != null) {
            this.kechengList = kechengList;
            notifyDataSetChanged();
        }
    }

    public void addData(List<HotSubjectBean.DataBean.ListBean> kechengList, int maxSize) {
        // No append happens once the rows reach maxSize; e.g. 20 rows with maxSize 20 returns at
        // once, while 15 rows with maxSize 20 take a whole page of any length.
        if (this.kechengList.size() >= maxSize)
            return;
        this.kechengList.addAll(kechengList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.page_xueke_item, parent, false);

        return new Viewholder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int position) {
        HotSubjectBean.DataBean.ListBean listBean = kechengList.get(position);
        // getBasic fills the xuekeName view and getName fills xuekeTitle.
        viewholder.xuekeName.setText(listBean.getBasic());
        viewholder.xuekeTitle.setText(listBean.getName());
        // The logo string is parsed to a Uri and handed to Glide, which loads it into the row's
        // image view asynchronously for this context.
        Uri uri = Uri.parse(listBean.getLogoUrl());
        Glide.with(mContext).load(uri).into(viewholder.xuekeImage);
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnHotSubjectclick != null) {
                    mOnHotSubjectclick.onHotsubjectclick(v,position, kechengList);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return kechengList.size();
    }


    public class Viewholder extends RecyclerView.ViewHolder {

        private final ImageView xuekeImage;
        private final TextView xuekeTitle;
        private final TextView xuekeName;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            xuekeImage = itemView.findViewById(R.id.xueke_image);
            xuekeTitle = itemView.findViewById(R.id.xueke_title);
            xuekeName = itemView.findViewById(R.id.xueke_name);
        }
    }

    public void setOnHotSubjectclick(OnHotsubjectItemClick onClickListener) {
        this.mOnHotSubjectclick = onClickListener;
    }

    public interface OnHotsubjectItemClick {
        void onHotsubjectclick(View view,int position, List<HotSubjectBean.DataBean.ListBean> subjectSciList);
    }
}
