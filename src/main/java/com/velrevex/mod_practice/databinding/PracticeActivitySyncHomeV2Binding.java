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
    public final RecyclerView catalogList;
    @NonNull
    public final DiscreteScrollView collectionView;
    @NonNull
    public final View bgView;
    @NonNull
    public final TextView leftButton;
    @NonNull
    public final TextView rightButton;
    @NonNull
    public final TextView tabOne;
    @NonNull
    public final TextView tabTwo;
    @NonNull
    public final TextView tabThree;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tabFour;
    @NonNull
    public final View lineOne;
    @NonNull
    public final View lineTwo;

    public final RecyclerView rvCatalog;

    public final DiscreteScrollView rvCollection;

    public final TextView tvTitle;

    /**
     * The subclass passes in views it has already located in the mapped layout; _localFieldCount
     * is the number of observable fields the binding listens to.
     */
    public PracticeActivitySyncHomeV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , RecyclerView catalogList
        , DiscreteScrollView collectionView
        , View bgView
        , TextView leftButton
        , TextView rightButton
        , TextView tabOne
        , TextView tabTwo
        , TextView noneText
        , TextView tabThree
        , TextView titleText
        , TextView tabFour
        , View lineOne
        , View lineTwo
        , View lineThree
        , View lineFour
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.catalogList = catalogList;
        this.collectionView = collectionView;
        this.bgView = bgView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
        this.titleText = titleText;
        this.tabFour = tabFour;
        this.lineOne = lineOne;
        this.lineTwo = lineTwo;
        this.rvCatalog = catalogList;
        this.rvCollection = collectionView;
        this.tvTitle = titleText;
    }

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    public abstract void setFlagOne(@Nullable Boolean flagOne);

    public abstract void setFlagTwo(@Nullable Boolean flagTwo);

}
