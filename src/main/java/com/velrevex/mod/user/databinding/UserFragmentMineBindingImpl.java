/*
 * Binds the user_fragment_mine layout. Its views are found by their binding tags in the order of the
 * base constructor. Each setter stores its value, marks its dirty bit and asks for a rebind.
 * executeBindings shows or hides the entry named by each show flag (a null flag hides it) and
 * hands clicks on the entry layouts and buttons to the login click listener, which the fragment
 * dispatches by view id.
 */
package com.velrevex.mod.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Dirty bits: 0x1 login listener, 0x2 user listener, 0x4 set by invalidateAll. executeBindings
 * tests only the mask 0x5.
 */
public class UserFragmentMineBindingImpl extends UserFragmentMineBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;

    public UserFragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 28 slots: index 0 for the root layout and 1 to 27 for the tagged
        // views. The count must stay one above the highest index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public UserFragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The entries follow the base constructor's parameter order, with 0 observed fields. If a
        // layout view changes type, its cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.gcssloop.widget.RCImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.velrevex.common.widget.XNestedScrollView) bindings[10]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[11]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[12]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[13]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[22]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings matched on; indices 1 to 27 are cleared the same
        // way below.
        this.mboundView0.setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[7]).setTag(null);
        ((View) bindings[8]).setTag(null);
        ((View) bindings[9]).setTag(null);
        ((View) bindings[10]).setTag(null);
        ((View) bindings[11]).setTag(null);
        ((View) bindings[12]).setTag(null);
        ((View) bindings[13]).setTag(null);
        ((View) bindings[14]).setTag(null);
        ((View) bindings[15]).setTag(null);
        ((View) bindings[16]).setTag(null);
        ((View) bindings[17]).setTag(null);
        ((View) bindings[18]).setTag(null);
        ((View) bindings[19]).setTag(null);
        ((View) bindings[20]).setTag(null);
        ((View) bindings[21]).setTag(null);
        ((View) bindings[22]).setTag(null);
        ((View) bindings[23]).setTag(null);
        ((View) bindings[24]).setTag(null);
        ((View) bindings[25]).setTag(null);
        ((View) bindings[26]).setTag(null);
        ((View) bindings[27]).setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Replaces the all-ones start value with the single 0x4 bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit is assigned rather than ORed, because 0x4 alone reaches the only block.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including 0x4, until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is accepted here; only the typed setters deliver values.
        return false;
    }

    @Override
    public void setOnLoginClick(@Nullable View.OnClickListener loginClickListener) {
        // The field is stored first, so the pass that sees 0x1 reads the new listener.
        this.loginClickListener = loginClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setOnUserClick(@Nullable View.OnClickListener userClickListener) {
        this.userClickListener = userClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so false is returned.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock, so a setter called mid-bind keeps its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, setOnLoginClick sets 0x1, and 0x1 & 0x5 is nonzero, so the 12 views below
        // are rebound.
        if ((dirtyFlags & 0x5L) != 0) {
            // The field is read once, so all 12 views get the same listener instance even if the
            // field is replaced during the loop.
            View.OnClickListener listener = loginClickListener;
            this.orderLayout.setOnClickListener(listener);
            this.favoriteLayout.setOnClickListener(listener);
            this.historyLayout.setOnClickListener(listener);
            this.walletLayout.setOnClickListener(listener);
            this.serviceLayout.setOnClickListener(listener);
            this.orderButton.setOnClickListener(listener);
            this.couponButton.setOnClickListener(listener);
            this.favoriteButton.setOnClickListener(listener);
            this.addressButton.setOnClickListener(listener);
            this.settingsButton.setOnClickListener(listener);
            this.helpButton.setOnClickListener(listener);
            this.aboutButton.setOnClickListener(listener);
        }
    }
}
