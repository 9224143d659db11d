/*
 * Declares the views and bindable variables for a textbook screen: an icon, a
 * FocusCenterRecyclerView list and four tabs, plus two Boolean flags and a click listener. The
 * concrete subclass supplies the views from the inflated layout. It also implements the three
 * setters, each of which stores its value and schedules a rebind.
 */
package com.velrevex.mod_practice.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView;

public abstract class PracticeActivityTextbookBinding extends ViewDataBinding {

    /**
     * A null value counts as false when bindings run, which hides the views this flag controls.
     */
    @Bindable
    public Boolean mFlagOne;
    @Bindable
    public Boolean mFlagTwo;
    /**
     * Read at click time, so replacing it needs no rebind; while it is null, clicks do nothing.
     */
    @Bindable
    public View.OnClickListener mOnClick;

    @NonNull
    public final ImageView icon;
    @NonNull
    public final FocusCenterRecyclerView list;
    @NonNull
    public final TextView tabOne;
    @NonNull
    public final TextView tabTwo;
    @NonNull
    public final TextView tabThree;
    @NonNull
    public final TextView tabFour;

    public PracticeActivityTextbookBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , FocusCenterRecyclerView list
        , TextView tabOne
        , TextView tabTwo
        , TextView tabThree
        , TextView tabFour
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.list = list;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
        this.tabFour = tabFour;
    }

    public abstract void setFlagOne(@Nullable Boolean flagOne);

    public abstract void setFlagTwo(@Nullable Boolean flagTwo);

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

}
