package com.example.wangxuezhijia.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a raw response body: onNext hands the body to onNextData, onError hands the
 * failure to onErrorData.
 */
public abstract class BaseObserver implements Observer<String> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(String s) {
        onNextData(s);
    }

    /**
     * Under the Observer contract, no more bodies arrive after onError, and onComplete is not
     * called.
     */
    @Override
    public void onError(Throwable e) {
        onErrorData(e);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onNextData(String s);

    public abstract void onErrorData(Throwable e);
}
