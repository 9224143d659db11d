/*
 * Declares the public API of the binding for the simple HD home layout: four button views, the
 * navigation list and the pager, plus one bindable click listener. A subclass supplies the storage
 * behaviour for the listener through setOnClick.
 */
package com.dalleria.mod_main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.velrevex.common.widget.LogoView;
import com.velrevex.common.widget.drawable.DrawableTextView;
import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView;

public abstract class HomeActivityHomeHdSimpleBinding extends ViewDataBinding {
    @Bindable
    public View.OnClickListener mOnClick;
    @NonNull
    public final DrawableTextView btnHistory;
    @NonNull
    public final DrawableTextView btnRecord;
    @NonNull
    public final DrawableTextView btnUpdate;
    @NonNull
    public final DrawableTextView btnVip;
    @NonNull
    public final FocusCenterRecyclerView navRecycler;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The views arrive in a fixed order from the subclass constructor; note that btnVip comes
     * before btnUpdate here, unlike the field order.
     */
    public HomeActivityHomeHdSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount, DrawableTextView btnHistory, DrawableTextView btnRecord, DrawableTextView btnVip, DrawableTextView btnUpdate, Guideline guideLine, LogoView ivLogoRight, FocusCenterRecyclerView navRecycler, View vMask1, View vMask2, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHistory = btnHistory;
        this.btnRecord = btnRecord;
        this.btnVip = btnVip;
        this.btnUpdate = btnUpdate;
        this.navRecycler = navRecycler;
        this.viewPager = viewPager;
    }

    /**
     * Implementations are expected to store the listener and schedule a rebind.
     */
    public abstract void setOnClick(@Nullable View.OnClickListener onClick);
}
