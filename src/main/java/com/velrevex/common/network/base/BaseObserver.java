/*
 * Base RxJava observer that sorts each BaseEntity reply into a success, logged-out, token-expired
 * or server-error path. It also turns stream failures into a failure dialog with a reload
 * callback. It holds the calling BaseActivity only weakly, hands the subscription's Disposable to
 * it, and shows and hides its loading dialog when showProgress is set. Subclasses implement
 * onSuccess and may override onLogout and onServerError. Each non-success path calls onComplete
 * itself, so the loading dialog is dismissed there too.
 */
package com.velrevex.common.network.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.velrevex.common.dialog.FailureDialog;
import com.velrevex.common.ui.base.BaseActivity;

import app.net.error.ApiException2;
import app.util.NetworkUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.net.ConnectException;

/**
 * 基类
 * 处理数据结果分类
 *
 * @param <T> 内容泛型
 */
public abstract class BaseObserver<T extends BaseEntity> implements Observer<T> {

    private static final String TAG = "BaseObserver";
    private static final String RXJAVA_NULL_ELEMENT = "Null is not a valid element";

    public static final int ERROR_CODE_BIND_NUMBER = 10026;

    /**
     * Weak, so a pending request does not keep a finished activity alive. It is null when the
     * context passed in is not a BaseActivity, which turns off every step that needs the activity.
     */
    private WeakReference<BaseActivity> mActivity;
    private final boolean showProgress;
    private FailureDialog.OnReloadListener reloadDialogListener;
    /**
     * Time in milliseconds of the last login prompt. It limits this observer to one prompt per 3
     * seconds.
     */
    private long lastReloginTime;

    public BaseObserver(Context context) {
        this(context, null);
    }

    public BaseObserver(Context context, FailureDialog.OnReloadListener reloadDialogListener) {
        this(context, false, reloadDialogListener);
    }

    public BaseObserver(Context context, boolean showProgress, FailureDialog.OnReloadListener reloadDialogListener) {
        if (context instanceof BaseActivity) {
            this.mActivity = new WeakReference<>(((BaseActivity) context));
        }
        this.showProgress = showProgress;
        this.reloadDialogListener = reloadDialogListener;
    }

    public void setReloadDialogListener(FailureDialog.OnReloadListener reloadDialogListener) {
        this.reloadDialogListener = reloadDialogListener;
    }

    private void reload() {
        if (reloadDialogListener != null) {
            reloadDialogListener.onReload();
        }
    }

    public Context getObserverContext() {
        if (mActivity != null && mActivity.get() != null) {
            return mActivity.get();
        }
        return null;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Without a live activity, nothing is checked or registered and the request goes ahead
        // untracked.
        if (mActivity == null || mActivity.get() == null) return;
        // When offline, the failure is reported at once through onError with a wrapped
        // ConnectException, and the subscription is disposed.
        if (!NetworkUtil.isNetworkAvailable(mActivity.get())) {
            ApiException2 e = new ApiException2(new ConnectException());
            onError(e);
            d.dispose();
            return;
        }
        mActivity.get().addDisposable(d);//将所有的Disposable放入集中处理
        if (showProgress) mActivity.get().showLoadingDialog();

    }

    @Override
    public void onNext(@NonNull T t) {
        if (t != null) {
            if (t.isSuccess()) {
                onSuccess(t);
            } else {
                if (t.isOthersLogined()) {
                    if (mActivity != null && mActivity.get() != null) {
                        // Example: with replies of code 401 at 1000 ms and 2500 ms, only the first
                        // shows a prompt (1500 is not over 3000). A third at 4500 ms shows one
                        // again, since 4500 - 1000 = 3500.
                        if (System.currentTimeMillis() - lastReloginTime > 3000L) {
                            lastReloginTime = System.currentTimeMillis();
                            mActivity.get().showLoginConfirm(t.msg);
                        }
                    }
                    // onLogout runs even when the prompt was throttled.
                    onLogout(t);
                    onComplete();
                } else if (t.isTokenOutOfDate()) {
                    if (mActivity != null && mActivity.get() != null) {
                        mActivity.get().clearUserInfo();
                    }
                    onComplete();
                }else {
                    ApiException2 exception2 = new ApiException2(t.msg, t.code);
                    onServerError(exception2);
                    onComplete();
                }
            }
        } else {
            // A null reply is passed on to onError as a plain Throwable.
            Throwable t2 = new Throwable("暂无数据");
            onError(t2);
        }
    }


    public void onLogout(BaseEntity t) {
    }

    public abstract void onSuccess(T t);

    public void onServerError(ApiException2 e) {

    }

    @Override
    public void onError(Throwable e) {
        ApiException2 exception;
        if (e instanceof ApiException2) {
            exception = (ApiException2) e;
        } else if (e instanceof NullPointerException && RXJAVA_NULL_ELEMENT.equals(e.getMessage())) {
            exception = new ApiException2("服务器返回异常，请稍后再试");
        } else {
            exception = new ApiException2(e);
        }
        // When isFromThrowable is false, the error goes to onServerError and no dialog is shown.
        if (!exception.isFromThrowable()) {
            onServerError(exception);
            onComplete();
            return;
        }
        // Without a live activity, neither the dialog nor onComplete runs.
        if (mActivity == null) return;
        final BaseActivity activity = mActivity.get();
        if (activity == null) return;
        // Choosing reload calls the listener given at construction or through
        // setReloadDialogListener; with none set, it does nothing.
        activity.showFailureDialog(exception.getMessage(), this::reload);
        onComplete();
    }

    @Override
    public void onComplete() {
        // Dismisses only when this observer showed the dialog and the activity still exists.
        if (showProgress && mActivity != null && mActivity.get() != null) {
            mActivity.get().dismissLoadingDialog();
        }
    }
}
