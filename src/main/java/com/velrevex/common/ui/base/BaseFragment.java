/*
 * Base for fragments that defers the subclass's initData until the page is shown. lazyLoad is
 * tried in onViewCreated and again in onResume; it runs initData once visible is true, or at the
 * first try when lazy loading is switched off. onCreateView inflates getLayoutId and binds
 * ButterKnife, and onDestroyView unbinds, unregisters EventBus and removes the fragment from
 * FragmentCleaner. Loading dialogs are handed to the host BaseActivity when there is one, and each
 * lifecycle step is logged.
 */
package com.velrevex.common.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.channel.ChannelConfig;
import app.dialog.LoadingDialog;
import app.fragment.cache.FragmentCleaner;
import app.util.Logger;
import app.util.ToastUtils;
import app.focus.FocusHandlerManager;
import focus.info.FocusInfo;
import focus.manager.AnimListener;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment implements AnimListener {

    /**
     * Set in onResume and cleared in onPause; lazyLoad reads it through isPageVisible.
     */
    public boolean visible;
    /**
     * Set once initData has run. Nothing in this class clears it, so initData runs at most once
     * per instance, even when the view is destroyed and recreated.
     */
    public boolean dataLoaded;
    /**
     * The bundle from onViewCreated, kept so that an initData deferred to onResume still receives
     * it.
     */
    public Bundle savedState;
    public Unbinder unbinder;
    public LoadingDialog loadingDialog;
    /**
     * The inflater's context, set in onCreateView and null until then; showToast uses it.
     */
    public Context appContext;

    public abstract int getLayoutId();

    public boolean shouldBindViews() {
        return true;
    }

    public boolean useFocusHandler() {
        return false;
    }

    public abstract void initData(Bundle savedInstanceState);

    public boolean shouldLazyLoad() {
        return true;
    }

    /**
     * lazyLoad decides visibility only through this method, so an override changes when a lazy
     * fragment counts as shown.
     */
    public boolean isPageVisible() {
        return visible;
    }


    @Override
    public void onFocusChanged(View lastFocusChild, View newFocusChild, FocusInfo focusInfo, boolean isGain) {

    }

    public void showLoadingDialog() {
        Context context = getContext();
        if (context != null) {
            // With a BaseActivity host, the activity's single dialog is used, so the fragment and
            // the activity never show two.
            if (context instanceof BaseActivity) {
                ((BaseActivity) getContext()).showLoadingDialog();
            } else {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(context);
                }
                if (!loadingDialog.isShowing()) loadingDialog.show();
            }
        }
    }

    public void dismissLoadingDialog() {
        Context context = getContext();
        if (context != null) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) getContext()).dismissLoadingDialog();
            } else {
                // dismiss() keeps the dialog object for the next showLoadingDialog.
                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();
            }
        }
    }

    public void registerEventBus() {
        // Checked first because EventBus throws when the same subscriber registers a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void showToast(String msg) {
        // Every message uses the error toast style.
        ToastUtils.showError(appContext, msg);
    }


    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.logChunked("Fragment生命周期",
                this.getClass().getSimpleName() + " onCreate");

    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        View view = null;
        // A layout id of 0 or less yields no view and no binding.
        if (layoutId > 0) {
            view = inflater.inflate(layoutId, container, false);
            if (shouldBindViews()) {
                // Kept so onDestroyView can release the bound views.
                unbinder = ButterKnife.bind(this, view);
            }
        }

        this.appContext = inflater.getContext();

        Logger.logChunked("Fragment生命周期",
                this.getClass().getSimpleName() + " onCreateView");

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        savedState = savedInstanceState;
        if (ChannelConfig.isDebug() && useFocusHandler()) {
            FocusHandlerManager focusHandlerManager = FocusHandlerManager.getDefault();
            focusHandlerManager.bindFragment(this, this);
        }
        // visible is still false at this point, so a lazy fragment waits for onResume; a non-lazy
        // fragment runs initData here with the saved bundle.
        lazyLoad();
        Logger.logChunked("Fragment生命周期",
                this.getClass().getSimpleName() + " onViewCreated");

    }

    @Override
    public void onResume() {
        super.onResume();
        visible = true;
        lazyLoad();
        Logger.logChunked("Fragment生命周期",
                this.getClass().getSimpleName() + " onResume");

    }

    /**
     * A lazy fragment gets onViewCreated first, with visible false, so nothing runs. On onResume,
     * with visible true, initData runs. Later resumes return at the first check.
     */
    public final void lazyLoad() {
        if (dataLoaded) {
            return;
        }
        if (shouldLazyLoad()) {
            if (!dataLoaded && isPageVisible()) {
                dataLoaded = true;
                initData(savedState);
            }
        } else {
            dataLoaded = true;
            initData(savedState);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        Logger.logChunked("Fragment生命周期",
                this.getClass().getSimpleName() + " onHiddenChanged:" + hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared on pause, so a lazy fragment paused before its first resume completes does not
        // load until the next onResume.
        visible = false;
        Logger.logChunked("Fragment生命周期",
                this.getClass().getSimpleName() + " onPause");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissLoadingDialog();
        if (unbinder != null) {
            unbinder.unbind();
        }

        // Guarded because only fragments that called registerEventBus are registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Lets FragmentCleaner drop its entry for this fragment once the view is gone.
        FragmentCleaner.getInstance().removeFragment(this);

        Logger.logChunked("Fragment生命周期",
                this.getClass().getSimpleName() + " onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Logger.logChunked("Fragment生命周期",
                this.getClass().getSimpleName() + " onDestroy");
    }

}
