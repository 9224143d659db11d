/*
 * Binding base of one VIP set-meal item (pay_item_vip_set_meal): the views that
 * PayItemVipSetMealBindingImpl binds and its two variables, the meal and the selected flag.
 */
package com.velrevex.mod.pay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.common.bean.VipPageInfo;

/**
 * Gives a VIP set-meal list item typed references to nine views and two bindable variables, the
 * meal and whether the item is selected. The variables are protected and have no getters here, so
 * outside code can only pass them in through the two abstract setters.
 */
public abstract class PayItemVipSetMealBinding extends ViewDataBinding {
    @NonNull
    public final ImageView layerImage;
    @NonNull
    public final LinearLayout tagLayout;
    @NonNull
    public final TextView couponText;
    @NonNull
    public final TextView promotionTag;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvYuan;
    /**
     * Only subclasses can read it, since it is protected and has no getter.
     */
    @Bindable
    protected VipPageInfo.SetMeal mSetMeal;
    /**
     * A boxed Boolean, so it has three states: true, false, and null for never set.
     */
    @Bindable
    protected Boolean mSelected;

    /**
     * Being protected, only a subclass can build this binding. Seven of the arguments are
     * TextViews, and their order alone decides which field holds which view.
     */
    protected PayItemVipSetMealBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView layerImage, LinearLayout tagLayout, TextView couponText, TextView promotionTag, TextView titleTv, TextView tvAction, TextView tvMoney, TextView tvSave, TextView tvYuan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layerImage = layerImage;
        this.tagLayout = tagLayout;
        this.couponText = couponText;
        this.promotionTag = promotionTag;
        this.titleTv = titleTv;
        this.tvAction = tvAction;
        this.tvMoney = tvMoney;
        this.tvSave = tvSave;
        this.tvYuan = tvYuan;
    }

    /**
     * Accepts null, for an item with no meal to show.
     */
    public abstract void setSetMeal(@Nullable VipPageInfo.SetMeal setMeal);

    /**
     * Accepts null as well as true and false, so the concrete binding has to handle an unset flag.
     */
    public abstract void setSelected(@Nullable Boolean selected);
}
