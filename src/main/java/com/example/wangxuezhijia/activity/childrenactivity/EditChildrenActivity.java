/*
 * Reuses InsertChildrenActivity's views and fields and fills them from intent extras after the
 * parent's initData has run. It replaces only the save button's action, sending an update through
 * UpdateChildrenPresenter instead of an insert. A successful update finishes the screen, and
 * ChildrenActivity reloads its list when it resumes.
 */
package com.example.wangxuezhijia.activity.childrenactivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.bean.UpdateChildrenBean;
import com.example.wangxuezhijia.mvp.presenter.UpdateChildrenPresenter;
import com.example.wangxuezhijia.mvp.view.UpdateChildrenView_Interface;
import com.example.wangxuezhijia.utils.ToastUtils;

/**
 * 编辑孩子信息: the add-child screen and its pickers, filled from the child that ChildrenAdapter
 * hands over; save updates that child.
 */
public class EditChildrenActivity extends InsertChildrenActivity implements UpdateChildrenView_Interface {
    private final UpdateChildrenPresenter updateChildrenPresenter = new UpdateChildrenPresenter();
    /**
     * The child to update, taken from the "id" extra; it is 0 when the extra is missing.
     */
    private int id;

    @Override
    protected void initData() {
        // Must come first so the inherited setup runs before the extras overwrite the shared
        // fields and views.
        super.initData();
        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        sexInt = intent.getIntExtra("sex", 0);
        time = intent.getStringExtra("birthday");
        childArea = intent.getStringExtra("address");
        children_nameEdit.setText(intent.getStringExtra("name"));
        childrenSchool.setText(intent.getStringExtra("school"));
        // Sex 0 means none was given, so the label is left alone; 1 shows 男 and any other positive
        // value shows 女.
        if (sexInt > 0) {
            insertSex.setText(sexInt == 1 ? "男" : "女");
        }
        // An empty or missing birthday or address leaves the label unchanged.
        if (!TextUtils.isEmpty(time)) {
            insertBirth.setText(time);
        }
        if (!TextUtils.isEmpty(childArea)) {
            insertArea.setText(childArea);
        }
    }

    @Override
    public void onClick(View v) {
        // Every click except save keeps the parent's behaviour.
        if (v.getId() != R.id.insertChild_save) {
            super.onClick(v);
            return;
        }
        String name = children_nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(this, "昵称不能为空");
            return;
        }
        // Sex, birthday and area are sent from the inherited fields, so they start as the extras'
        // values. The reply comes to updateChildrenSuccess.
        updateChildrenPresenter.getUpdateChildren(token, name, sexInt, time, childArea,
                childrenSchool.getText().toString().trim(), id, this);
    }

    @Override
    public void updateChildrenSuccess(UpdateChildrenBean updateChildrenBean) {
        if ("success".equals(updateChildrenBean.getResult())) {
            ToastUtils.showShort(this, "修改成功");
            finish();
        } else {
            ToastUtils.showShort(this, "修改失败");
        }
    }

    @Override
    public void updateChildrenFailture(Throwable e) {
    }
}
