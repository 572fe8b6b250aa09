/*
 * Renders a row of category labels from a list supplied at construction and highlights one of them
 * as selected. setPosition stores the selected index in mPosition. onBindViewHolder gives that
 * label the highlight color and shows its indicator view, and gives every other label the plain
 * color with the indicator gone. setPosition does not notify the adapter, so labels already on
 * screen keep their look until they are rebound. Taps on a label are sent, with the row position,
 * to the listener set by setOnItemClickListener.
 */
package com.example.wangxuezhijia.adapter.educationadapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.bean.EducationTopBean;

import java.util.List;

public class EducationTopAdapter extends RecyclerView.Adapter<EducationTopAdapter.Viewholder> {
    private Context mContext;
    private List<EducationTopBean.DataBean> eduList;
    /**
     * Defaults to 0, so the first label is highlighted until setPosition is called.
     */
    private int mPosition;
    private OnItemClickListener mOnItemClickListener;

    public EducationTopAdapter(Context mContext, List<EducationTopBean.DataBean> eduList) {
        this.mContext = mContext;
        // The list is held without a copy and must not be null, because getItemCount calls size on
        // it.
        this.eduList = eduList;
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.education_top_recyitem, parent,false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int position) {
        if (eduList.size() > 0 && eduList != null) {
            EducationTopBean.DataBean bean = eduList.get(position);
            if (null!=bean) {
                viewholder.eduText.setText(bean.getTypename());
                // Both branches set the color and the visibility, so a recycled holder drops the
                // previous row's highlight. GONE also removes the indicator's space from the
                // layout.
                if (mPosition == position) {
                    viewholder.eduText.setTextColor(Color.parseColor("#FF2571E2"));
                    viewholder.eduView.setVisibility(View.VISIBLE);
                } else {
                    viewholder.eduText.setTextColor(Color.parseColor("#FF3D3D3D"));
                    viewholder.eduView.setVisibility(View.GONE);
                }
                // The listener is attached to the label text rather than the whole item, so only
                // taps on the text are reported.
                viewholder.eduText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            // The position is the one captured when the row was bound.
                            mOnItemClickListener.onItemClick(v, position);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return eduList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public class Viewholder extends RecyclerView.ViewHolder{
        private final TextView eduText;
        private final View eduView;

        public Viewholder(@NonNull View view) {
            super(view);
            eduText = view.findViewById(R.id.edu_text);
            eduView = view.findViewById(R.id.edu_view);
        }
    }
}
