/*
 * Fragment base that builds its presenter by reflection from its generic type argument and
 * attaches itself as the view. A new presenter is created and attached on each onCreateView and
 * detached in onDestroyView, so the presenter follows the fragment's view lifecycle.
 */
package com.velrevex.common.ui.base.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ui.mvp.BasePresenter;
import app.ui.mvp.BaseView;

import com.velrevex.common.ui.base.BaseFragment;

import java.lang.reflect.ParameterizedType;

/**
 * MVP Fragment base <br/>
 */
public abstract class BaseMvpFragment<T extends BasePresenter> extends BaseFragment implements BaseView {

    public T presenter;

    /**
     * The runtime class must directly extend BaseMvpFragment with a concrete type argument, for
     * example HomeFragment extends BaseMvpFragment<HomePresenter>; otherwise the ParameterizedType
     * cast fails. The presenter class needs an accessible no-argument constructor, and creation
     * failures are rethrown as RuntimeException.
     */
    public final void initPresenter() {
        Class<?> presenterCls = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            presenter = (T) presenterCls.newInstance();
        } catch (Fragment.InstantiationException e) {
            throw new RuntimeException("Cannot create presenter " + presenterCls.getName(), e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot create presenter " + presenterCls.getName(), e);
        } catch (java.lang.InstantiationException e) {
            throw new RuntimeException("Cannot create presenter " + presenterCls.getName(), e);
        }
        presenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        initPresenter();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }
}
