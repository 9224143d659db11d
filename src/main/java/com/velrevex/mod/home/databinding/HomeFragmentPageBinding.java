/*
 * Declares the views and bindable variables of the home_fragment_page binding. The concrete
 * setters, which mark state dirty and schedule a rebind, are in HomeFragmentPageBindingImpl.
 */
package com.velrevex.mod.home.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView;

public abstract class HomeFragmentPageBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llScrollTip;

    @NonNull
    public final FocusCenterRecyclerView recyclerView;

    @NonNull
    public final TextView backTopText;

    /**
     * These boxed Booleans may be null; the implementation unboxes null as false.
     */
    @Bindable
    public Boolean isDownScrollTip;

    @Bindable
    public Boolean showScrollTip;

    @Bindable
    public Boolean showBackTop;

    /**
     * Set through setOnClick and read at click time, not during executeBindings.
     */
    @Bindable
    public View.OnClickListener clickListener;

    /**
     * Only the views that code needs by name are stored here; the subclass keeps the other mapped
     * views itself.
     */
    public HomeFragmentPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llScrollTip, FocusCenterRecyclerView recyclerView, TextView backTopText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llScrollTip = llScrollTip;
        this.recyclerView = recyclerView;
        this.backTopText = backTopText;
    }

    public abstract void setIsDownScrollTip(@Nullable Boolean isDownScrollTip);

    @Nullable
    public Boolean getIsDownScrollTip() {
        return isDownScrollTip;
    }

    public abstract void setShowScrollTip(@Nullable Boolean showScrollTip);

    @Nullable
    public Boolean getShowScrollTip() {
        return showScrollTip;
    }

    /**
     * There is no getter for showBackTop or clickListener, so read the public fields directly.
     */
    public abstract void setShowBackTop(@Nullable Boolean showBackTop);

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

}
