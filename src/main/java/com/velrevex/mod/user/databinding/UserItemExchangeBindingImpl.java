/*
 * Binds a Redemption to an exchange record item by writing its type name and a formatted use-date
 * line into two text views. It also sets the card background drawable on the root layout.
 * setRedemption or setVariable marks bit 0x1 and invalidateAll marks bit 0x2, and both request a
 * rebind. executeBindings then consumes these bits under a lock and updates only the parts that
 * depend on them.
 */
package com.velrevex.mod.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrevex.common.bean.Redemption;
import com.velrevex.mod.user.R;

import app.binding.adapters.ImageBindings;
import com.velrevex.common.BR;

public class UserItemExchangeBindingImpl extends UserItemExchangeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id-only mapping, because all three views carry expressions, and mapBindings
     * places them in slots 0 to 2.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;

    public UserItemExchangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public UserItemExchangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout. Slots 1 and 2 are the texts, stored under the names
        // mboundView2 and mboundView3.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.exchangeLayout.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[1];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[2];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Triggers the first bind, so the card background is applied before any redemption is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns exactly 0x2, which passes the 0x3 checks and also runs the background
                // step.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the redemption id is accepted. Other ids return false without any change.
        if (BR.redemption == variableId) {
            setRedemption((com.velrevex.common.bean.Redemption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRedemption(@Nullable com.velrevex.common.bean.Redemption Redemption) {
        this.mRedemption = Redemption;
        synchronized(this) {
            // The flag is set under the same lock that executeBindings uses to read and clear it,
            // so a concurrent change is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.redemption);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and reset atomically, so later setter calls start a new pending
            // bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Redemption redemption = mRedemption;
        String RedemptionUseDate = null;
        String RedemptionTypename = null;
        String stringFormatStringViewContextUserStringExchangeDateViewContext = null;
        long flag = (dirtyFlags & 0x3L);
        if (flag != 0) {
            // When the redemption is null, both texts stay null, and the date line is formatted
            // with a null argument.
            if (redemption != null) {
                RedemptionUseDate = redemption.getUseDate();
                RedemptionTypename = redemption.getTypename();
            }
            // The use date is inserted into the user_string_exchange_date resource template,
            // resolved from the text view's own resources.
            stringFormatStringViewContextUserStringExchangeDateViewContext = String.format(
                    this.mboundView3.getResources().getString(R.string.user_string_exchange_date), RedemptionUseDate);
        }
        // The card drawable does not depend on the redemption, so it is loaded only on a full
        // invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            ImageBindings.loadBackground(this.exchangeLayout,
                    AppCompatResources.getDrawable(this.exchangeLayout.getContext(), R.drawable.user_img_card));
        }
        // The type name and the date line are written together whenever bit 0x1 or bit 0x2 is set.
        if (flag != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, RedemptionTypename);
            TextViewBindingAdapter.setText(this.mboundView3, stringFormatStringViewContextUserStringExchangeDateViewContext);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
