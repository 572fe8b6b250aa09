/*
 * Lists invited friends by nickname and by the time each invitation was created, with a fixed
 * points value in the third column. The list and bean come in through the constructor and are held
 * as given. No method replaces or extends the list afterwards.
 */
package com.example.wangxuezhijia.adapter.otheradapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.bean.InviteBean;

import java.util.List;

public class InviteAdapter extends RecyclerView.Adapter<InviteAdapter.Viewholder> {

    private Context mContext;
    /**
     * Must not be null, since getItemCount and onBindViewHolder read it directly.
     */
    private List<InviteBean.DataBean> inviteList;
    private InviteBean inviteBean;

    public InviteAdapter(Context mContext, List<InviteBean.DataBean> inviteList, InviteBean inviteBean) {
        this.mContext = mContext;
        this.inviteList = inviteList;
        this.inviteBean = inviteBean;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.invite_recy_item, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int position) {
        InviteBean.DataBean dataBean = inviteList.get(position);
        viewholder.friednsText.setText(dataBean.getNickname());
        viewholder.timeText.setText(dataBean.getCreateTime());
        // Each invited friend brought 50 points.
        viewholder.integralText.setText("50");
    }

    @Override
    public int getItemCount() {
        // The row count follows the list as handed in, so whoever changes that list must notify
        // this adapter.
        return inviteList.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        private final TextView friednsText;
        private final TextView timeText;
        private final TextView integralText;

        public Viewholder(@NonNull View itemView) {
            super(itemView);

            friednsText = itemView.findViewById(R.id.friends);
            timeText = itemView.findViewById(R.id.time);
            integralText = itemView.findViewById(R.id.integral);
        }
    }
}
