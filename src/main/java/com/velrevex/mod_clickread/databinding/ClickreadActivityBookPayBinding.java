/*
 * Declares the binding type for the book payment screen: public references to its views, the four
 * bindable variables the screen reads, and abstract setters. The implementation fills in those
 * setters by marking dirty bits and requesting a rebind. It passes the mapped views into the
 * constructor in a fixed parameter order and reads the variables back during executeBindings.
 */
package com.velrevex.mod_clickread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ClickreadActivityBookPayBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final com.gcssloop.widget.RCImageView ivCover;
    @NonNull
    public final android.widget.TextView tvCurrentPrice;
    @NonNull
    public final android.widget.TextView tvBuy;
    @NonNull
    public final android.widget.TextView tvPromotion;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvNotice2;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvOriginalPrice;
    @NonNull
    public final android.widget.TextView tvValidity;
    @NonNull
    public final android.view.View viewTop;
    @NonNull
    public final android.view.View viewBottom;
    /**
     * One listener serves the root, back and buy clicks; the implementation reads it at click
     * time, not while binding.
     */
    @Bindable
    public android.view.View.OnClickListener mClickListener;
    /**
     * Supplies the title text and the cover image URL.
     */
    @Bindable
    public com.velrevex.common.bean.third.AliBookSimple mAliBook;
    /**
     * Supplies both price pairs, the promotion title, the validity text and the discount flag that
     * decides whether the promotion and original price are shown.
     */
    @Bindable
    public com.velrevex.common.bean.CoursePay mCoursePay;
    /**
     * Supplies the amount LiveData that is shown as the current price.
     */
    @Bindable
    public com.velrevex.mod.pay.ui.course.CoursePayViewModel mViewModel;

    /**
     * The parameter order must match the implementation's casts, which pass each view by its
     * binding slot. _localFieldCount is the number of observable slots the subclass tracks.
     */
    public ClickreadActivityBookPayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView ivBack
        , com.gcssloop.widget.RCImageView ivCover
        , android.widget.TextView tvCurrentPrice
        , android.widget.TextView tvBuy
        , android.widget.TextView tvPromotion
        , android.widget.TextView tvTitle
        , android.widget.TextView tvNotice
        , android.widget.TextView tvNotice1
        , android.widget.TextView tvNotice2
        , android.widget.TextView tvPrice
        , android.widget.TextView tvOriginalPrice
        , android.widget.TextView tvValidity
        , android.view.View viewTop
        , android.view.View viewBottom
        , android.view.View vTop
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.ivBack = ivBack;
        this.ivCover = ivCover;
        this.tvCurrentPrice = tvCurrentPrice;
        this.tvBuy = tvBuy;
        this.tvPromotion = tvPromotion;
        this.tvTitle = tvTitle;
        this.tvNotice2 = tvNotice2;
        this.tvPrice = tvPrice;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvValidity = tvValidity;
        this.viewTop = viewTop;
        this.viewBottom = viewBottom;
    }
    public abstract void setAliBook(@Nullable com.velrevex.common.bean.third.AliBookSimple AliBook);
    public abstract void setCoursePay(@Nullable com.velrevex.common.bean.CoursePay CoursePay);
    public abstract void setViewModel(@Nullable com.velrevex.mod.pay.ui.course.CoursePayViewModel ViewModel);
    public abstract void setOnClick(@Nullable android.view.View.OnClickListener OnClick);
}
