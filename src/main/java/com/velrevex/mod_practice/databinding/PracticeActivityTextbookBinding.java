/*
 * Declares the views and bindable variables for a textbook screen: an icon, the textbook grid, the
 * grade, subject and edition filters and the empty text, plus two Boolean flags and a click listener. The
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
    public final FocusCenterRecyclerView rvTextbook;
    @NonNull
    public final TextView tvEdition;
    @NonNull
    public final TextView tvGrade;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final TextView tvSubject;

    public PracticeActivityTextbookBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , FocusCenterRecyclerView rvTextbook
        , TextView tvEdition
        , TextView tvGrade
        , TextView tvEmpty
        , TextView tvSubject
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.rvTextbook = rvTextbook;
        this.tvEdition = tvEdition;
        this.tvGrade = tvGrade;
        this.tvEmpty = tvEmpty;
        this.tvSubject = tvSubject;
    }

    public abstract void setFlagOne(@Nullable Boolean flagOne);

    public abstract void setFlagTwo(@Nullable Boolean flagTwo);

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

}
