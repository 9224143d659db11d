/*
 * Holds the three views of a package card that shows a title and an icon, and declares the two
 * bindable variables, mSelected and mSetMeal. Subclasses store these through the abstract setters
 * and then apply them to the views.
 */
package com.velrevex.mod.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.common.bean.VipPageInfo;

abstract public class PayItemVipSetMealV3Binding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    // variables
    @Bindable
    public Boolean selected;
    @Bindable
    public VipPageInfo.SetMeal setMeal;

    /**
     * The views are passed in already resolved and cast by the subclass; this constructor only
     * keeps the references, which are final and marked non-null.
     */
    public PayItemVipSetMealV3Binding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.ImageView iconView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleText = titleText;
    }
    public abstract void setSelected(@Nullable Boolean Selected);

    public abstract void setSetMeal(@Nullable VipPageInfo.SetMeal SetMeal);

}
