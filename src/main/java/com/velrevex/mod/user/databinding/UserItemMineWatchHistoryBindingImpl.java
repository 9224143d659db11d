/*
 * Binds a PlayRecord to a watch-history item by writing its resource name into a single text view.
 * setPlayRecord or setVariable raises bit 0x1 and invalidateAll raises bit 0x2, and each requests
 * a rebind. executeBindings clears the flags under a lock and rewrites the text when either bit is
 * set. Nothing else in the layout is driven by the record.
 */
package com.velrevex.mod.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrevex.mod.user.R;

import com.velrevex.common.BR;

public class UserItemMineWatchHistoryBindingImpl extends UserItemMineWatchHistoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_cover, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public UserItemMineWatchHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public UserItemMineWatchHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cover from slot 2 is handed to the base constructor as ivCourseCover.
        super(bindingComponent, root, 0
            , (com.gcssloop.widget.RCImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules an initial bind, which writes a null name until a record is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns exactly 0x2. Because there is no static styling here, 0x2 only forces
                // the text to be rebound.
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
        // The record is accepted under the generic item id. Any other id returns false.
        if (BR.item == variableId) {
            setPlayRecord((com.velrevex.common.bean.PlayRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The base class declares no abstract setter for the record, so this method is reached through
     * setVariable or through a direct call on this type.
     */
    public void setPlayRecord(@Nullable com.velrevex.common.bean.PlayRecord PlayRecord) {
        this.mPlayRecord = PlayRecord;
        synchronized(this) {
            // The flag is set under the lock shared with executeBindings, so a change during a
            // bind is picked up in the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            // The flags are copied and reset atomically. Later setter calls therefore mark a new
            // pending bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.String infoPlayRecordResourceName = null;
        com.velrevex.common.bean.PlayRecord infoPlayRecord = mPlayRecord;
        long flag = (dirtyFlags & 0x3L);
        if (flag != 0) {
            // A null record gives a null name, which is still written to the text view.
            infoPlayRecordResourceName = infoPlayRecord != null ? infoPlayRecord.getResourceName() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, infoPlayRecordResourceName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
