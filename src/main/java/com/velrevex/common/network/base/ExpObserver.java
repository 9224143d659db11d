/*
 * Minimal observer for any value type. Every stream error is wrapped in ApiException2 and handed
 * to onServerError, then onComplete; subscription and completion do nothing by default.
 */
package com.velrevex.common.network.base;

import app.net.error.ApiException2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ExpObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public abstract void onNext(T t);

    @Override
    public void onError(Throwable e) {
        ApiException2 exception2 = new ApiException2(e);
        onServerError(exception2);
        onComplete();
    }

    public abstract void onServerError(ApiException2 e);

    @Override
    public void onComplete() {
    }
}
