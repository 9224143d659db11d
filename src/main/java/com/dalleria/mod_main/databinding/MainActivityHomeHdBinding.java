/*
 * Declares the public API of the binding for the HD home layout: five buttons, the logo, the
 * navigation list, three mask views, the pager, and three bindable values. Those values are the
 * nav-on-top flag, a click listener and a progress value. A subclass decides how setting each
 * value updates the views.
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

public abstract class MainActivityHomeHdBinding extends ViewDataBinding {
    /**
     * Exposed through getNavOnTop; the other two bindable fields are only written through their
     * setters.
     */
    @Bindable
    public Boolean mNavOnTop;
    @Bindable
    public View.OnClickListener mOnClick;
    /**
     * A boxed Float, so null is a valid value that callers must allow for.
     */
    @Bindable
    public Float mCurrentProgress;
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
     * The views arrive in a fixed order from the subclass constructor; btnHelp comes after the
     * four other buttons, and guideLine is the only argument placed between the buttons and the
     * logo.
     */
    public MainActivityHomeHdBinding(Object _bindingComponent, View _root, int _localFieldCount, DrawableTextView btnHistory, DrawableTextView btnRecord, DrawableTextView btnVip, DrawableTextView btnUpdate, DrawableTextView btnHelp, Guideline guideLine, LogoView logoView, FocusCenterRecyclerView navRecycler, View vMask1, View vMask2, View vMask3, ViewPager viewPager) {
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

    /**
     * Returns whatever setNavOnTop last stored, or null if it was never set.
     */
    @Nullable
    public Boolean getNavOnTop() {
        return mNavOnTop;
    }

    public abstract void setNavOnTop(@Nullable Boolean navOnTop);
}
