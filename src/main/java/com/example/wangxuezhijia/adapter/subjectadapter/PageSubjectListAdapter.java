/*
 * Builds up to four category cards, each with class and subject names above an inner two-column
 * grid of platform entries from SubjectPicBean. Every bind creates a fresh GridLayoutManager and
 * SubjectListItemAdapter for the card's nested RecyclerView and fills it with that card's platform
 * list. A tap on a grid cell opens DetailsActivity with the cell's id. A tap on the card's header
 * layout goes to the listener set through setSubjectPlatformOnItemClick, together with the card
 * position and the full list.
 */
package com.example.wangxuezhijia.adapter.subjectadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.detailsactivity.DetailsActivity;
import com.example.wangxuezhijia.bean.subject.SubjectPicBean;

import java.util.ArrayList;
import java.util.List;

public class PageSubjectListAdapter extends RecyclerView.Adapter<PageSubjectListAdapter.ViewHolder> {
    private List<SubjectPicBean.DataBean.ListBean> picList;
    private Context mContext;
    private OnSubjectPicClickListener mOnPicClickListener;
    public PageSubjectListAdapter(Context context) {
        mContext = context;
        picList = new ArrayList<>();
    }

    /**
     * Replaces contents by copying; a null argument empties the list.
     */
    public void setSubjectPicData(List<SubjectPicBean.DataBean.ListBean> picList) {
        // Clearing before adding makes this a replacement; entries beyond the fourth are kept in
        // the list but never shown as cards.
        this.picList.clear();
        if (picList!= null){
            this.picList.addAll(picList);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.page_xueke_big1_item, parent, false);

        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (picList != null && picList.size() > 0){
            List<SubjectPicBean.DataBean.ListBean.PlatListBean> platList = picList.get(position).getPlatList();
            // The layout manager and inner adapter are new objects on every bind, so a recycled
            // card never keeps the previous card's grid or cell handler.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,2);
            SubjectListItemAdapter adapter = new SubjectListItemAdapter(mContext);
            holder.LsubjectListRecy.setLayoutManager(gridLayoutManager);
            adapter.setPlatformData(platList);
            //绑定adapter
            holder.LsubjectListRecy.setAdapter(adapter);
            SubjectPicBean.DataBean.ListBean bean = picList.get(position);
            if (bean != null){
                holder.xuekeClazz.setText(bean.getCname());
                holder.xuekeSub.setText(bean.getKname());
            }
            adapter.setSubjectPlatformOnItemClick(new SubjectListItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // This position is the cell index inside platList and shadows the card
                    // position; the cell's id goes to DetailsActivity as the int extra "id".
                    SubjectPicBean.DataBean.ListBean.PlatListBean listBean = platList.get(position);
                    int id = listBean.getId();
                    Intent intent = new Intent(mContext, DetailsActivity.class);
                    intent.putExtra("id",id);
                    mContext.startActivity(intent);
                }
            });
        }
        // Set outside the data check, so the header is clickable on every bound card; it reports
        // the card position and the full list, including entries past the fourth.
        holder.xuekeRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPicClickListener != null){
                    mOnPicClickListener.onItemClick(v,position,picList);
                }
            }
        });
    }

    /**
     * Registers the card header listener only; grid cell taps always open DetailsActivity instead.
     */
    public void setSubjectPlatformOnItemClick(OnSubjectPicClickListener onSubjectPicClickListener) {
        this.mOnPicClickListener = onSubjectPicClickListener;
    }

    @Override
    public int getItemCount() {
        // At most four rows, fewer when fewer entries came.
        return Math.min(4, picList.size());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final RecyclerView LsubjectListRecy;
        private final TextView xuekeClazz;
        private final TextView xuekeSub;
        private final RelativeLayout xuekeRelative;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            LsubjectListRecy = itemView.findViewById(R.id.Lsubject_RecyList);
            xuekeClazz = itemView.findViewById(R.id.xueke_clazz);
            xuekeSub = itemView.findViewById(R.id.xueke_sub);
            xuekeRelative = itemView.findViewById(R.id.xueke_relative);
        }
    }

    public interface OnSubjectPicClickListener{
        void onItemClick(View view,int position, List<SubjectPicBean.DataBean.ListBean> subjectPicList);
    }
}
