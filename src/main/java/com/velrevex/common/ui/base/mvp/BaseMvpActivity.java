/*
 * Activity base that gets its presenter from the subclass's createPresenter, attaches this
 * activity as the presenter's view, and detaches it in onDestroy. showLoading and hideLoading map
 * onto the base activity's loading dialog.
 */
package com.velrevex.common.ui.base.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.ui.mvp.BasePresenter;
import app.ui.mvp.BaseView;

import com.velrevex.common.ui.base.BaseActivity;

/**
 * MVP activity base<br/>
 */
public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity implements BaseView {

    public T presenter;

    public BaseMvpActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    public abstract T createPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so the presenter is attached before base setup runs. A null
        // from createPresenter throws here.
        presenter = createPresenter();
        presenter.attachView(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }
}
