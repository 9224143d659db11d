/*
 * Binding base of one VIP set-meal card (pay_item_vip_set_meal_v2): the views that
 * PayItemVipSetMealV2BindingImpl binds and its two variables, the meal and the selected flag.
 */
package com.velrevex.mod.pay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.common.bean.VipPageInfo;

/**
 * Gives a VIP set-meal card typed references to eight views, among them two ConstraintLayouts: the
 * card root and the price block. Like the list item, it has the meal and the selected flag as
 * protected bindable variables that are set only through abstract setters.
 */
public abstract class PayItemVipSetMealV2Binding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ConstraintLayout priceLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView originalPriceText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final TextView suffixText;
    /**
     * Protected, with no getter, so only a subclass can read the meal back.
     */
    @Bindable
    protected VipPageInfo.SetMeal mSetMeal;
    /**
     * Nullable box: a card whose flag was never set holds null, not false.
     */
    @Bindable
    protected Boolean mSelected;

    /**
     * rootLayout and priceLayout share a type, and so do five of the TextViews, so swapping their
     * arguments compiles but binds the wrong views.
     */
    protected PayItemVipSetMealV2Binding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView backgroundImage, ConstraintLayout priceLayout, TextView titleText, TextView originalPriceText, TextView priceText, TextView remarkText, TextView suffixText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.backgroundImage = backgroundImage;
        this.priceLayout = priceLayout;
        this.titleText = titleText;
        this.originalPriceText = originalPriceText;
        this.priceText = priceText;
        this.remarkText = remarkText;
        this.suffixText = suffixText;
    }

    /**
     * Null is allowed; the concrete binding decides what an empty card shows.
     */
    public abstract void setSetMeal(@Nullable VipPageInfo.SetMeal setMeal);

    /**
     * Takes a nullable Boolean, so callers can pass null as well as true or false.
     */
    public abstract void setSelected(@Nullable Boolean selected);
}
