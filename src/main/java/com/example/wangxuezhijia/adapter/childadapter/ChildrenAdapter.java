/*
 * Shows a list of children in a RecyclerView, one inflated row per entry, and opens
 * EditChildrenActivity when a row's edit button is tapped. setData copies the given entries into
 * the adapter's own list and refreshes all rows. onBindViewHolder then fills each row's name, sex,
 * birthday, area and school, and blanks any field that is empty or holds the "NaN-NaN-NaN"
 * placeholder. The same placeholder check is applied to birthday and address before they go into
 * the edit Intent, so the edit screen gets "" instead of the placeholder for those two fields.
 */
package com.example.wangxuezhijia.adapter.childadapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.childrenactivity.EditChildrenActivity;
import com.example.wangxuezhijia.bean.ChildrenBean;

import java.util.ArrayList;
import java.util.List;

public class ChildrenAdapter extends RecyclerView.Adapter<ChildrenAdapter.Viewholder> {
    private Context mContext;
    /**
     * Owned by the adapter: it is created empty in the constructor and only refilled by setData,
     * so it is never null and never aliases a caller's list.
     */
    private List<ChildrenBean.DataBean> childrenList;

    public ChildrenAdapter(Context mContext) {
        this.mContext = mContext;
        childrenList = new ArrayList<>();
    }

    /**
     * A null list is ignored and the current rows stay. An empty list clears every row. Entries
     * are copied, so later changes to the caller's list show only after another setData call.
     */
    public void setData(List<ChildrenBean.DataBean> list) {
        if (list != null) {
            childrenList.clear();
            childrenList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.children_recy_item, parent,false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int position) {
        // Binding only runs for positions below getItemCount, which is 0 for an empty list, so the
        // size check adds a second guard before get.
        if (childrenList != null && childrenList.size() > 0) {
            ChildrenBean.DataBean dataBean = childrenList.get(position);
            viewholder.childrenName.setText(dataBean.getName());
            // Sex code 1 shows "男" and 2 shows "女". Any other value, for example 0, shows an empty
            // label, so a recycled row never keeps the previous child's sex.
            int sex = dataBean.getSex();
            if (sex == 1) {
                viewholder.childSex.setText("男");
            } else if (sex == 2) {
                viewholder.childSex.setText("女");
            } else {
                viewholder.childSex.setText("");
            }
            // Every branch sets some text, even an empty string, because a recycled holder would
            // otherwise still show the previous child's birthday.
            if (TextUtils.isEmpty(dataBean.getBirthday())) {
                viewholder.childrenBirth.setText("");
            } else {
                if (dataBean.getBirthday().equals("NaN-NaN-NaN")) {
                    viewholder.childrenBirth.setText("");
                } else {
                    viewholder.childrenBirth.setText(dataBean.getBirthday());
                }
            }
            if (TextUtils.isEmpty(dataBean.getAddress())) {
                viewholder.childrenArea.setText("");
            } else {
                if (dataBean.getAddress().equals("NaN-NaN-NaN")) {
                    viewholder.childrenArea.setText("");
                } else {
                    viewholder.childrenArea.setText(dataBean.getAddress());
                }

            }
            // School is only checked for empty text, not for the "NaN-NaN-NaN" placeholder used on
            // birthday and address.
            if (TextUtils.isEmpty(dataBean.getSchool())) {
                viewholder.childrenSchool.setText("");
            } else {
                viewholder.childrenSchool.setText(dataBean.getSchool());
            }
            //编辑孩子
            viewholder.childrenCompile.setOnClickListener (new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, EditChildrenActivity.class);
                    String name = dataBean.getName();
                    String birthday = dataBean.getBirthday();
                    String school = dataBean.getSchool();
                    String address = dataBean.getAddress();
                    int id = dataBean.getId();
                    intent.putExtra("name", name);
                    // Putting the constant first lets a null birthday pass through unchanged
                    // instead of throwing, while the placeholder becomes "".
                    if ("NaN-NaN-NaN".equals(birthday)) {
                        intent.putExtra("birthday", "");
                    } else {
                        intent.putExtra("birthday", birthday);
                    }

                    if ("NaN-NaN-NaN".equals(address)) {
                        intent.putExtra("address", "");
                    } else {
                        intent.putExtra("address", address);
                    }

                    // Name and school are passed as they are, including null. Sex and id travel as
                    // int extras.
                    intent.putExtra("school", school);
                    intent.putExtra("sex", sex);
                    intent.putExtra("id", id);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return childrenList.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder{
        private final TextView childrenName;  //名字
        private final TextView childSex;    //性别 1男 2女
        private final TextView childrenBirth;  //出生年月
        private final Button childrenCompile;  //编辑
        private final TextView childrenSchool;    //学校
        private final TextView childrenArea;     //学区

        public Viewholder(@NonNull View view) {
            super(view);
            childrenName = view.findViewById(R.id.childrenName_text);
            childSex = view.findViewById(R.id.childSex_text);
            childrenBirth = view.findViewById(R.id.childrenBirth_text);
            childrenCompile = view.findViewById(R.id.childrenCompile_text);
            childrenSchool = view.findViewById(R.id.childrenSchool_text);
            childrenArea = view.findViewById(R.id.childrenArea_text);
        }
    }
}
