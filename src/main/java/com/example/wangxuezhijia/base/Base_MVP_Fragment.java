/*
 * Creates and attaches a presenter in onCreate, after the base fragment's own onCreate, and
 * detaches it in onDestroy, so it exists before onCreateView and initData run.
 */
package com.example.wangxuezhijia.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Fragment with a presenter: the presenter exists before the view is created.
 */
public abstract class Base_MVP_Fragment<V, P extends BasePresenter<V>> extends BaseFragment {
    protected P presenter;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = initPresenter();
        presenter.attachView((V) this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detached after super.onDestroy, dropping the presenter's reference to the destroyed
        // fragment.
        presenter.detachView();
    }

    public abstract P initPresenter();
}
