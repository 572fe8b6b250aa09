/*
 * Builds a vertical list of subject cards. Each card shows a class name and a subject name above a
 * nested two-column grid of platform names, fed by SubjectListItemAdapter. A tap on a grid cell
 * starts DetailsActivity directly, carrying that platform's id. A tap on the card's header area is
 * reported to the listener set through setSubjectPlatformOnItemClick, along with the whole list.
 * setNewData swaps in a new list reference, and addData appends pages to it until the caller's
 * total is reached, redrawing everything each time.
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

public class SubjectListAdapter extends RecyclerView.Adapter<SubjectListAdapter.ViewHolder> {
    private Context mContext;
    private List<SubjectPicBean.DataBean.ListBean> picList;
    private OnSubjectPicClickListener mOnPicClickListener;

    public SubjectListAdapter(Context context) {
        mContext = context;
        // Starting from an empty list means getItemCount is 0 until setNewData or addData supplies
        // rows.
        picList = new ArrayList<>();
    }

    public void setNewData(List<SubjectPicBean.DataBean.ListBean> xuekeList) {
        if (xuekeList != null) {
            picList = xuekeList;
            notifyDataSetChanged();
        }
    }

    public void addData(List<SubjectPicBean.DataBean.ListBean> list, int total) {
        // With 20 cards held and a total of 20, the page is dropped. Below the total, the whole
        // page is appended regardless of how far it overshoots.
        if (picList.size() >= total) {
            return;
        }
        picList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SubjectListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.page_xueke_big1_item, parent, false);
        return new SubjectListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubjectListAdapter.ViewHolder holder, int position) {

        if (picList != null && picList.size() > 0) {
            List<SubjectPicBean.DataBean.ListBean.PlatListBean> platList = picList.get(position).getPlatList();
            // Every bind builds a fresh layout manager and inner adapter for this card's grid, so
            // a recycled card never shows the platforms of the card it held before. The cost is
            // that the grid is rebuilt on each bind.
            GridLayoutManager manager = new GridLayoutManager(mContext, 2);
            SubjectListItemAdapter adapter = new SubjectListItemAdapter(mContext);
            holder.lsubjectListRecy.setLayoutManager(manager);
            // The inner adapter copies the entries in the same order. The pos it reports therefore
            // indexes platList directly in the click handler below.
            adapter.setPlatformData(platList);
            holder.lsubjectListRecy.setAdapter(adapter);

            SubjectPicBean.DataBean.ListBean subjectListBean = picList.get(position);
            if (subjectListBean != null) {
                holder.subClazz.setText(subjectListBean.getCname());
                holder.subSub.setText(subjectListBean.getKname());
            }
            adapter.setSubjectPlatformOnItemClick(new SubjectListItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    SubjectPicBean.DataBean.ListBean.PlatListBean platListBean = platList.get(pos);
                    int id = platListBean.getId();
                    Intent intent = new Intent(mContext, DetailsActivity.class);
                    // The platform's id travels as an int extra under the key "id".
                    intent.putExtra("id", id);
                    mContext.startActivity(intent);
                }
            });
        }
        // Header taps report the card position and the whole list, leaving the lookup to the
        // listener.
        holder.subRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPicClickListener != null) {
                    mOnPicClickListener.onItemClick(v, position, picList);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return picList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView subClazz;
        private final RecyclerView lsubjectListRecy;
        private final RelativeLayout subRelative;
        private final TextView subSub;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            subRelative = itemView.findViewById(R.id.xueke_relative);
            subClazz = itemView.findViewById(R.id.xueke_clazz);
            subSub = itemView.findViewById(R.id.xueke_sub);
            lsubjectListRecy = itemView.findViewById(R.id.Lsubject_RecyList);
        }
    }

    public void setSubjectPlatformOnItemClick(OnSubjectPicClickListener listener) {
        this.mOnPicClickListener = listener;
    }

    public interface OnSubjectPicClickListener {
        void onItemClick(View view, int position, List<SubjectPicBean.DataBean.ListBean> picList);
    }
}
