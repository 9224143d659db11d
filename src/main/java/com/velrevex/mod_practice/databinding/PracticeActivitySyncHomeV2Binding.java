/*
 * Declares the view references and bindable variables for a screen with an icon, a catalog
 * RecyclerView, a DiscreteScrollView carousel, two buttons, four tabs, a title and two line views.
 * The concrete subclass finds these views in the inflated layout and implements the setters. Views
 * are passed in once through the constructor and kept in final fields. The click listener and the
 * two flags are mutable, and they drive visibility and click dispatch whenever bindings run.
 */
package com.velrevex.mod_practice.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

public abstract class PracticeActivitySyncHomeV2Binding extends ViewDataBinding {

    /**
     * The subclass's callbacks read this at click time, so it can be replaced without rebinding
     * any view; while it is null, clicks do nothing.
     */
    @Bindable
    public View.OnClickListener mOnClick;
    /**
     * A null value counts as false when bindings run, which hides the view it controls.
     */
    @Bindable
    public Boolean mFlagOne;
    @Bindable
    public Boolean mFlagTwo;

    @NonNull
    public final ImageView icon;
    @NonNull
    public final RecyclerView rvCatalog;
    @NonNull
    public final DiscreteScrollView rvCollection;
    @NonNull
    public final View bgView;
    @NonNull
    public final TextView tvReport;
    @NonNull
    public final TextView tvAddBook2;
    @NonNull
    public final TextView tvChange;
    @NonNull
    public final TextView tvAddBook;
    @NonNull
    public final TextView tvDelBook;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvWrongList;
    @NonNull
    public final View lineOne;
    @NonNull
    public final View lineTwo;

    /**
     * The subclass passes in views it has already located in the mapped layout; _localFieldCount
     * is the number of observable fields the binding listens to.
     */
    public PracticeActivitySyncHomeV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , RecyclerView rvCatalog
        , DiscreteScrollView rvCollection
        , View bgView
        , TextView tvReport
        , TextView tvAddBook2
        , TextView tvChange
        , TextView tvAddBook
        , TextView noneText
        , TextView tvDelBook
        , TextView tvTitle
        , TextView tvWrongList
        , View lineOne
        , View lineTwo
        , View lineThree
        , View lineFour
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.rvCatalog = rvCatalog;
        this.rvCollection = rvCollection;
        this.bgView = bgView;
        this.tvReport = tvReport;
        this.tvAddBook2 = tvAddBook2;
        this.tvChange = tvChange;
        this.tvAddBook = tvAddBook;
        this.tvDelBook = tvDelBook;
        this.tvTitle = tvTitle;
        this.tvWrongList = tvWrongList;
        this.lineOne = lineOne;
        this.lineTwo = lineTwo;
    }

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    public abstract void setFlagOne(@Nullable Boolean flagOne);

    public abstract void setFlagTwo(@Nullable Boolean flagTwo);

}
