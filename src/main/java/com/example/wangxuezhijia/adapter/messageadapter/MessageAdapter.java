/*
 * Shows system messages, each row with a title and its creation time as text, and forwards row
 * taps as a position to the OnMessageOnclick listener. Paging uses setNewData to swap in a new
 * list reference, ignoring null. addData appends a further page only while the current size is
 * below the given total. Each change is followed by a full refresh. Binding skips a null entry,
 * which leaves the recycled holder's earlier text in place.
 */
package com.example.wangxuezhijia.adapter.messageadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.bean.SystemBean;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Viewholder> {

    private Context mContext;

    private List<SystemBean.DataBean.ListBean> messList;


    public MessageAdapter(Context mContext) {
        this.mContext = mContext;
        messList = new ArrayList<>();
    }

    /**
     * Takes the caller's list itself rather than a copy, so later addData calls grow that same
     * object.
     */
    public void setNewData(List<SystemBean.DataBean.ListBean> messList) {
        if (messList != null) {
            this.messList = messList;
            notifyDataSetChanged();
        }
    }

    /**
     * Example: with total 15 and 10 rows held, the page is appended; once 15 or more rows are
     * held, further pages are dropped with no refresh. The parameter shadows the field, hence
     * this.messList.
     */
    public void addData(List<SystemBean.DataBean.ListBean> messList, int total) {
        if (this.messList.size() >= total) {
        } else {
            this.messList.addAll(messList);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.message_recy_item, parent, false);

        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int position) {
        // Checks that the list has entries before calling get; with an empty list getItemCount is
        // 0 anyway.
        if (messList != null && messList.size() > 0) {
            SystemBean.DataBean.ListBean listBean = messList.get(position);

            if (listBean != null) {
                viewholder.messageTitle.setText(listBean.getTitle());
                // Appending an empty string turns the creation time into text whatever its type;
                // if it is an int, setText would otherwise read it as a string resource id.
                viewholder.messageTime.setText(listBean.getCreateTime() + "");
                viewholder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnmessageOnclick != null) {

                            mOnmessageOnclick.OnmessageClick(v, position);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return messList.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {

        private final TextView messageTitle;
        private final TextView messageTime;


        public Viewholder(@NonNull View itemView) {
            super(itemView);
            messageTitle = itemView.findViewById(R.id.message_title);
            messageTime = itemView.findViewById(R.id.message_time);

        }
    }

    /**
     * Null until setOnMessageOnclick is called; taps while it is unset are ignored.
     */
    private OnMessageOnclick mOnmessageOnclick;

    /**
     * 为recycleView每一个item注册点击事件
     */
    public interface OnMessageOnclick {

        void OnmessageClick(View view, int position);

    }

    public void setOnMessageOnclick(OnMessageOnclick mOnmessageOnclick) {
        this.mOnmessageOnclick = mOnmessageOnclick;
    }
}
