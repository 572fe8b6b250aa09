/*
 * Lists points records, each showing a signed amount coloured by its type, the time it was
 * recorded and its description. The list starts empty. setNewData replaces it with a fresh page
 * and addData appends later pages while the held size is below the expected total, each followed
 * by a full redraw.
 */
package com.example.wangxuezhijia.adapter.otheradapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.bean.IntegralRecordBean;

import java.util.ArrayList;
import java.util.List;

public class IntegralAdapter extends RecyclerView.Adapter<IntegralAdapter.Viewholder> {
    private Context mContext;
    /**
     * After setNewData this is the caller's list itself, so addData appends into that list.
     */
    private List<IntegralRecordBean.IntegralBean.ListBean> integralBeanList;

    public IntegralAdapter(Context mContext) {
        this.mContext = mContext;
        integralBeanList = new ArrayList<>();
    }
    
    /*
    刷新
     */
    public void setNewData(List<IntegralRecordBean.IntegralBean.ListBean> integralBeanList){
        if (null == integralBeanList) {
            return;
        }
        this.integralBeanList = integralBeanList;
        notifyDataSetChanged();
    }

    /*
    加载
     */
    public void addData(List<IntegralRecordBean.IntegralBean.ListBean> list, int count){
        // The page is dropped once the held rows reach count: with 10 held and count 15 it is
        // appended, with 15 held it is not.
        if (integralBeanList.size() >= count) {
            return;
        }
        integralBeanList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.integral_recy_item, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int position) {
        IntegralRecordBean.IntegralBean.ListBean listBean = integralBeanList.get(position);
        // Null entries are skipped without touching the row's views.
        if (null != listBean) {
            // Type 1 gets a plus sign and the first colour, any other type a minus sign and the
            // second, so an entry of type 1 with numb 20 shows "+20".
            if (listBean.getJifenType() == 1) {
                viewholder.integralDetail.setTextColor(Color.parseColor("#FF33E204"));
                viewholder.integralDetail.setText("+" + listBean.getNumb());
            } else {
                viewholder.integralDetail.setTextColor(Color.parseColor("#FFFF0101"));
                viewholder.integralDetail.setText("-" + listBean.getNumb());
            }
            viewholder.integralTime.setText(listBean.getCreateTime());
            // The concatenation turns the value into a String, so the CharSequence overload of
            // setText is used rather than the one taking a resource id.
            viewholder.integralShouming.setText("" + listBean.getJifenDetails());
        }
    }

    @Override
    public int getItemCount() {
        return integralBeanList.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        private final TextView integralTime;
        private final TextView integralDetail;
        private final TextView integralShouming;

        public Viewholder(@NonNull View itemView) {
            super(itemView);

            integralTime = itemView.findViewById(R.id.integral_time);
            integralDetail = itemView.findViewById(R.id.integral_detail);
            integralShouming = itemView.findViewById(R.id.integral_shuoming);
        }
    }
}
