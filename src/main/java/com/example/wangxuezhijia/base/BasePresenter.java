package com.example.wangxuezhijia.base;

/**
 * Base of every presenter: keeps the view it is attached to. Presenters hand results to the
 * callback passed into each call, so the attached view is bookkeeping only.
 */
public class BasePresenter<V> {
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    /**
     * Drops the reference so the presenter no longer holds the view.
     */
    public void detachView() {
        view = null;
    }
}
