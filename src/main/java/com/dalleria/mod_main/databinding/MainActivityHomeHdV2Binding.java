/*
 * Declares the public API of the binding for the second HD home layout. It has the same views as
 * the first HD layout and adds a bindable tvMode flag. Three setters and a nav-on-top getter are
 * declared for a subclass to implement.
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

public abstract class MainActivityHomeHdV2Binding extends ViewDataBinding {
    /**
     * Returned as-is by getNavOnTop, null until set.
     */
    @Bindable
    public Boolean mNavOnTop;
    @Bindable
    public View.OnClickListener mOnClick;
    @Bindable
    public Float mCurrentProgress;
    /**
     * Unlike the other bindable values, this class declares no setter or getter for this one.
     */
    @Bindable
    public Boolean mTvMode;
    @NonNull
    public final DrawableTextView btnHelp;
    @NonNull
    public final DrawableTextView btnHistory;
    @NonNull
    public final DrawableTextView btnRecord;
    @NonNull
    public final DrawableTextView btnUpdate;
    @NonNull
    public final DrawableTextView btnVip;
    @NonNull
    public final LogoView logoView;
    @NonNull
    public final FocusCenterRecyclerView navRecycler;
    @NonNull
    public final View vMask2;
    @NonNull
    public final View vMask1;
    @NonNull
    public final View vMask3;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The argument order matches the first HD layout, with the guideline passed as glNav after
     * btnHelp; views not stored as fields are only consumed here.
     */
    public MainActivityHomeHdV2Binding(Object _bindingComponent, View _root, int _localFieldCount, DrawableTextView btnHistory, DrawableTextView btnRecord, DrawableTextView btnVip, DrawableTextView btnUpdate, DrawableTextView btnHelp, Guideline glNav, LogoView logoView, FocusCenterRecyclerView navRecycler, View vMask1, View vMask2, View vMask3, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHistory = btnHistory;
        this.btnRecord = btnRecord;
        this.btnVip = btnVip;
        this.btnUpdate = btnUpdate;
        this.btnHelp = btnHelp;
        this.logoView = logoView;
        this.navRecycler = navRecycler;
        this.vMask2 = vMask2;
        this.vMask1 = vMask1;
        this.vMask3 = vMask3;
        this.viewPager = viewPager;
    }

    public abstract void setCurrentProgress(@Nullable Float currentProgress);
    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    @Nullable
    public Boolean getNavOnTop() {
        return mNavOnTop;
    }

    /**
     * The subclass decides whether storing this value also triggers a rebind.
     */
    public abstract void setNavOnTop(@Nullable Boolean navOnTop);
}
