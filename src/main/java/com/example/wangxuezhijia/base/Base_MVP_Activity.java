package com.example.wangxuezhijia.base;

import android.os.Bundle;

/**
 * Screen with a presenter: the presenter exists before the views are bound and the data loaded.
 */
public abstract class Base_MVP_Activity<V, P extends BasePresenter<V>> extends BaseActivity {
    protected P presenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate because that call runs initView and initData, which may
        // use the presenter.
        presenter = initPresenter();
        // This cast is unchecked, so the subclass must itself be a V.
        presenter.attachView((V) this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    public abstract P initPresenter();
}
