/*
 * Lists the user's children in a RecyclerView backed by ChildrenAdapter and opens
 * InsertChildrenActivity to add one. initData only builds the adapter. The request is made in
 * onResume with the stored token, and childrenSuccess hands the returned list to the adapter.
 */
package com.example.wangxuezhijia.activity.childrenactivity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.adapter.childadapter.ChildrenAdapter;
import com.example.wangxuezhijia.base.Base_MVP_Activity;
import com.example.wangxuezhijia.bean.ChildrenBean;
import com.example.wangxuezhijia.mvp.presenter.ChildrenPresenter;
import com.example.wangxuezhijia.mvp.view.ChildrenView_Interface;
import com.example.wangxuezhijia.utils.SpStorage;

/**
 * 孩子信息: the user's children, each with its edit button, and the way to add one. The list is
 * read again whenever the screen comes back, so added and edited children show.
 */
public class ChildrenActivity extends Base_MVP_Activity<ChildrenView_Interface, ChildrenPresenter> implements View.OnClickListener, ChildrenView_Interface {
    private RecyclerView childrenRecyclerview;
    private TextView childrenAddText;
    private ImageView childrenBack;
    private ChildrenAdapter childrenAdapter;

    @Override
    public ChildrenPresenter initPresenter() {
        return new ChildrenPresenter();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_children;
    }

    @Override
    protected void initView() {
        childrenRecyclerview = findViewById(R.id.children_Recyclerview);
        childrenAddText = findViewById(R.id.children_add);
        childrenBack = findViewById(R.id.children_back);
        childrenAddText.setOnClickListener(this);
        childrenBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The adapter must exist before any reply reaches childrenSuccess, which only calls
        // setData on it.
        childrenAdapter = new ChildrenAdapter(this);
        childrenRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        childrenRecyclerview.setAdapter(childrenAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and again on every return from the add or edit screens, which is
        // what refreshes the list.
        presenter.getChildren(SpStorage.getStringValue(this, "userInfo", "token"), this);
    }

    @Override
    public void onClick(View v) {
        // Only the add text and the back icon use this listener, so any other id is treated as
        // back.
        if (v.getId() == R.id.children_add) {
            startActivity(new Intent(this, InsertChildrenActivity.class));
        } else {
            finish();
        }
    }

    @Override
    public void childrenSuccess(ChildrenBean childrenBean) {
        // A failed result leaves the previous list on screen.
        if ("success".equals(childrenBean.getResult())) {
            childrenAdapter.setData(childrenBean.getData());
        }
    }

    @Override
    public void childrenFailture(Throwable e) {
    }
}
