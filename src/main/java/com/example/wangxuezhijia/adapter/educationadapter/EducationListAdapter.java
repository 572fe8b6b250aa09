/*
 * Lists article rows, each with a title, publish date and source, in a RecyclerView that grows
 * page by page. setNewData replaces the backing list with the caller's list. addData appends a
 * page only while the row count is below the given total. A row tap goes to the listener
 * registered through setOnEduItemClickListener, together with the row position and the whole list.
 */
package com.example.wangxuezhijia.adapter.educationadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.bean.EducationListBean;

import java.util.ArrayList;
import java.util.List;

public class EducationListAdapter extends RecyclerView.Adapter<EducationListAdapter.Viewholder> {
    private Context mContext;
    /**
     * Starts as an empty list. After setNewData it is the caller's own list object, so addData
     * then appends into that same list.
     */
    private List<EducationListBean.DataBean.ListBean> xuekeList;
    private OnItemClickListener mOnItemClickListener;

    public EducationListAdapter(Context mContext) {
        this.mContext = mContext;
        xuekeList = new ArrayList<>();
    }

    /**
     * A null argument keeps the current rows. The list is held, not copied, so a later addData
     * also grows the list the caller passed in.
     */
    public void setNewData(List<EducationListBean.DataBean.ListBean> xuekeList) {
        if (xuekeList != null) {
            this.xuekeList = xuekeList;
            notifyDataSetChanged();
        }
    }

    /**
     * total is the upper limit on items. Once the list holds total or more, new pages are
     * dropped, for example with total = 20 and 20 rows loaded. A page can still push the list past
     * total, for example 15 + 10 = 25.
     */
    public void addData(List<EducationListBean.DataBean.ListBean> list, int total) {
        if (xuekeList.size() >= total) {
            return;
        } else {
            xuekeList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.education_list_recyitem, parent,false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int position) {
        // Rows are filled only when the list has entries. getItemCount returns 0 for an empty
        // list, so no bind happens then.
        if (xuekeList.size() > 0 && xuekeList != null) {
            EducationListBean.DataBean.ListBean bean = xuekeList.get(position);
            viewholder.eduTitle.setText(bean.getTitle());
            // Concatenating with an empty string always passes text, so setText never reads a
            // numeric pubdate as a string resource id.
            viewholder.edutime.setText("" + bean.getPubdate());
            viewholder.edulaiyuan.setText(bean.getSource());
            // The click sends the position captured at bind time along with the live list, so the
            // listener can look up the tapped item itself.
            viewholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps made before a listener is registered are ignored.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, xuekeList);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return xuekeList.size();
    }

    /**
     * Receives the tapped row view, the row index and the adapter's current backing list.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int Position, List<EducationListBean.DataBean.ListBean> xuekeList);
    }

    public void setOnEduItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public class Viewholder extends RecyclerView.ViewHolder{
        private final TextView eduTitle;  //标题
        private final TextView edulaiyuan;  //来源
        private final TextView edutime;   //时间

        public Viewholder(@NonNull View view) {
            super(view);
            eduTitle = view.findViewById(R.id.edu_title);
            edulaiyuan = view.findViewById(R.id.edu_laiyuan);
            edutime = view.findViewById(R.id.edu_time);
        }
    }
}
