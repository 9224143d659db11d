/*
 * Declares the views and bindable variables of a multi-variant VIP set-meal item and leaves the
 * way values are stored and rebound to a subclass. The constructor receives the inflated views,
 * and callers then supply the meal, the selection and a concessional flag through the abstract
 * setters.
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

public abstract class PayItemVipSetMealMultiBinding extends ViewDataBinding {

    @NonNull
    public final ImageView layerImage;
    @NonNull
    public final LinearLayout tagLayout;
    @NonNull
    public final TextView couponText;
    @NonNull
    public final TextView promotionTag;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView rechargeButton;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final TextView priceSuffix;
    @Bindable
    public Boolean mConcessional;
    @Bindable
    public Boolean mSelected;
    @Bindable
    public VipPageInfo.SetMeal mSetMeal;

    /**
     * Stores the layer image, the tag layout and the text views as final fields, and passes the
     * local field count to ViewDataBinding.
     */
    public PayItemVipSetMealMultiBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView layerImage, LinearLayout tagLayout, TextView couponText, TextView promotionTag, TextView nameText, TextView actionButton, TextView priceText, TextView remarkText, TextView priceSuffix) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layerImage = layerImage;
        this.tagLayout = tagLayout;
        this.couponText = couponText;
        this.promotionTag = promotionTag;
        this.nameText = nameText;
        this.rechargeButton = actionButton;
        this.priceText = priceText;
        this.remarkText = remarkText;
        this.priceSuffix = priceSuffix;
    }

    /**
     * Implemented by a subclass, which decides how each incoming value is stored and when a rebind
     * is requested.
     */
    public abstract void setSetMeal(@Nullable VipPageInfo.SetMeal setMeal);

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setConcessional(@Nullable Boolean concessional);

}
