/*
 * Keeps one BaseView reference between attachView and detachView; once detached, getContext yields
 * null instead of failing.
 */
package app.ui.mvp;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.uber.autodispose.AutoDisposeConverter;
import app.util.RxLifecycleUtil;

public class BasePresenter<V extends BaseView> {

    public V view;

    /**
     * 绑定视图
     *
     * @param v 视图
     */
    public void attachView(V v) {
        view = v;
    }

    /**
     * 移除V
     */
    public void detachView() {
        view = null;
    }

    /**
     * 是否绑定了视图
     *
     * @return bool
     */
    public boolean isViewAttached() {
        return view != null;
    }

    public Context getContext() {
        return view == null ? null : view.getContext();
    }

    public <T> AutoDisposeConverter<T> bindToLifecycle() {
        // Casts the view's context, so this needs an attached view whose context is an
        // AppCompatActivity.
        return RxLifecycleUtil.bindLifecycle((AppCompatActivity) getContext());
    }
}
