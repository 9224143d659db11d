/*
 * Declares the abstract binding for an exchange record item: it keeps the bound Redemption and the
 * root exchangeLayout, and leaves setRedemption to the generated implementation.
 */
package com.velrevex.mod.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.common.bean.Redemption;

public abstract class UserItemExchangeBinding extends ViewDataBinding {
    /**
     * Written only by the implementation's setter and read in executeBindings.
     */
    @Bindable
    public Redemption mRedemption;
    /**
     * The layout passed in becomes the exchangeLayout field.
     */
    public UserItemExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout exchangeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exchangeLayout = exchangeLayout;
    }
    @Nullable
    public Redemption getRedemption() {
        return mRedemption;
    }

    public abstract void setRedemption(@Nullable Redemption redemption);
    @NonNull
    public final LinearLayout exchangeLayout;
}
