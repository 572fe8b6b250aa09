/*
 * Shows a list of EvaluatingBean list entries, each row with a name, a basic-info line and a logo
 * that Glide loads from the entry's logo URL. A paging screen fills it with setNewData for the
 * first page and addData for later pages, passing the total count so that appending stops once the
 * list reaches it. Both methods refresh the whole list with notifyDataSetChanged. A row tap goes
 * to the listener set through setOnEvaItemClickListener, along with the tapped position and the
 * whole backing list, so the receiver looks up the entry itself.
 */
package com.example.wangxuezhijia.adapter.evaluatingadapter;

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
import com.example.wangxuezhijia.bean.EvaluatingBean;

import java.util.ArrayList;
import java.util.List;

public class EvaluatingListAdapter extends RecyclerView.Adapter<EvaluatingListAdapter.Viewholder> {


    private Context mContext;
    /**
     * Starts as an empty list, so getItemCount returns 0 before any data arrives; after setNewData
     * it is the caller's own list object, which addData then appends to.
     */
    private List<EvaluatingBean.DataBean.ListBean> evaList;

    public EvaluatingListAdapter(Context mContext) {
        this.mContext = mContext;
        evaList = new ArrayList<>();
    }

    /**
     * A null argument is ignored and the current rows stay; any other list replaces the reference
     * without being copied.
     */
    public void setNewData(List<EvaluatingBean.DataBean.ListBean> evaList) {
        if (evaList != null) {
            this.evaList = evaList;
            notifyDataSetChanged();
        }
    }

    /**
     * Appends only while fewer than total items are held: with total 20 and 20 rows shown, a
     * further page is dropped, while 10 rows plus a page of 10 gives 20. The size is checked
     * before adding, so a page that crosses total is still added whole.
     */
    public void addData(List<EvaluatingBean.DataBean.ListBean> list, int total) {
        if (evaList.size() >= total) {
        } else {
            evaList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public EvaluatingListAdapter.Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates with attachToRoot false so that the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.page_welfare_v1recy_item, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EvaluatingListAdapter.Viewholder viewholder, int position) {

        EvaluatingBean.DataBean.ListBean listBean = evaList.get(position);
//评价主题
        viewholder.evaSubjectText.setText(listBean.getName());
        //照片和描述
        viewholder.evaSubjectText1.setText(listBean.getBasic());
        // The logo URL is parsed into a Uri, and Glide.with(mContext) ties the image request to
        // that context.
        Uri uri = Uri.parse(listBean.getLogoUrl());
        Glide.with(mContext).load(uri).into(viewholder.evaSubjectImage);
        // The listener is read at tap time, so one set after binding still receives taps.
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v,
                            position, evaList);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return evaList.size();
    }

    /**
     * Looks up the row's views once per inflated layout so that each bind only sets their
     * contents.
     */
    public class Viewholder extends RecyclerView.ViewHolder {

        private final ImageView evaSubjectImage;
        private final TextView evaSubjectText;
        private final TextView evaSubjectText1;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            evaSubjectImage = itemView.findViewById(R.id.welfare_image);
            evaSubjectText = itemView.findViewById(R.id.welfare_text);
            evaSubjectText1 = itemView.findViewById(R.id.welfare_text1);

        }
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * 为recycleView每一个item注册点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position,
                         List<EvaluatingBean.DataBean.ListBean> evaList);
    }

    /**
     * Replaces any previous listener; passing null turns row taps off.
     */
    public void setOnEvaItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
