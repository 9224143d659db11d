/*
 * Declares the views and bindable variables of the home_fragment_page_v2 layout, which
 * DataBinderMapperImpl pairs with the tag layout/home_fragment_page_v2_0. Values are held in the
 * public @Bindable fields, and the abstract setters are left to a subclass, which passes all
 * mapped views in through the constructor.
 */
package com.velrevex.mod.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.lib_focushandler.widget.recyclerview.BetterRecyclerView;
import com.velrevex.mod.home.ui.page.PageViewModelV2;

public abstract class HomeFragmentPageV2Binding extends ViewDataBinding {

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout loadingLayout;

    @NonNull
    public final LinearLayout llScrollTip;

    @NonNull
    public final BetterRecyclerView recyclerView;

    @NonNull
    public final TextView backTopText;

    @Bindable
    public Boolean mShowScrollTip;

    @Bindable
    public Boolean mIsDownScrollTip;

    @Bindable
    public Boolean mShowBackTop;

    /**
     * The only variable here that is neither a Boolean nor a listener; it is supplied through
     * setViewModel.
     */
    @Bindable
    public PageViewModelV2 mViewModel;

    @Bindable
    public View.OnClickListener mOnClick;

    /**
     * The subclass passes views in mapped-layout order, and each stored field is final, so it
     * cannot be reassigned after construction.
     */
    public HomeFragmentPageV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout rootFrame, ProgressBar progressBar, LinearLayout loadingLayout,
        LinearLayout llScrollTip, BetterRecyclerView recyclerView, TextView backTopText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = rootFrame;
        this.progressBar = progressBar;
        this.loadingLayout = loadingLayout;
        this.llScrollTip = llScrollTip;
        this.recyclerView = recyclerView;
        this.backTopText = backTopText;
    }

    public abstract void setShowScrollTip(@Nullable Boolean showScrollTip);

    @Nullable
    public Boolean getShowScrollTip() {
        return mShowScrollTip;
    }

    public abstract void setIsDownScrollTip(@Nullable Boolean isDownScrollTip);

    @Nullable
    public Boolean getIsDownScrollTip() {
        return mIsDownScrollTip;
    }

    /**
     * The click listener has a setter but no getter.
     */
    public abstract void setShowBackTop(@Nullable Boolean showBackTop);

    @Nullable
    public Boolean getShowBackTop() {
        return mShowBackTop;
    }

    public abstract void setViewModel(@Nullable PageViewModelV2 viewModel);

    @Nullable
    public PageViewModelV2 getViewModel() {
        return mViewModel;
    }

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

}
