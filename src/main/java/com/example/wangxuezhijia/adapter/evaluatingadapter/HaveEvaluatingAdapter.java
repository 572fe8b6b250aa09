/*
 * Renders clickable labels from a list of HaveNeviewBean names, one of which is styled as
 * selected. The selected index lives in mPosition, and only setPosition changes it. Each bind
 * compares mPosition with the row position to choose larger highlighted text or smaller plain
 * text. A tap recolors the tapped label and reports its position through the OnHaveEvaluatingClick
 * listener; the adapter itself never moves the selection on a tap.
 */
package com.example.wangxuezhijia.adapter.evaluatingadapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.bean.HaveNeviewBean;

import java.util.List;

public class HaveEvaluatingAdapter extends RecyclerView.Adapter<HaveEvaluatingAdapter.Viewholder> {


    private Context mContext;
    private List<HaveNeviewBean> haveNeviewBeans;
    /**
     * Defaults to 0, so the first label shows as selected until setPosition is called.
     */
    private int mPosition;


    /**
     * Keeps the given list object as it is; later changes to that list show only after the adapter
     * is notified.
     */
    public HaveEvaluatingAdapter(Context mContext, List<HaveNeviewBean> haveNeviewBeans) {
        this.mContext = mContext;
        this.haveNeviewBeans = haveNeviewBeans;

    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.have_neview_recy_item, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {


        HaveNeviewBean haveNeviewBean = haveNeviewBeans.get(position);
        holder.gradeText.setText(haveNeviewBean.getName());

        // Both branches set both the color and the size (in sp), because a recycled holder would
        // otherwise keep the previous row's styling.
        if (mPosition == position) {
            holder.gradeText.setTextColor(Color.parseColor("#FF2571E2"));
            holder.gradeText.setTextSize(12f);

        } else {
            holder.gradeText.setTextColor(Color.parseColor("#FFA7A7A7"));
            holder.gradeText.setTextSize(11f);
        }

        holder.gradeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onHaveclick != null) {
                    // The six-digit form parses with full alpha, so this is the same color as the
                    // selected style. It is applied only when a listener is set, and the next
                    // rebind restyles the label from mPosition again.
                    holder.gradeText.setTextColor(Color.parseColor("#2571E2"));

                    onHaveclick.onHaveClick(v, position);
                }

            }
        });
    }


    @Override
    public int getItemCount() {
        return haveNeviewBeans.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {


        private final TextView gradeText;

        public Viewholder(@NonNull View itemView) {
            super(itemView);

            gradeText = itemView.findViewById(R.id.grade_text);

        }
    }

    /**
     * Does not notify the adapter, so rows keep their old styling until they are rebound, for
     * example after notifyDataSetChanged.
     */
    public void setPosition(int position) {
        mPosition = position;
    }

    private OnHaveEvaluatingClick onHaveclick;

    /**
     * 为recycleView每一个item注册点击事件
     */
    public interface OnHaveEvaluatingClick {

        void onHaveClick(View view, int position);

    }

    public void setOnHaveEvaluatingClick(OnHaveEvaluatingClick onHaveclick) {
        this.onHaveclick = onHaveclick;
    }

}
