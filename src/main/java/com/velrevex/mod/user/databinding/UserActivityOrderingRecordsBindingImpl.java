/*
 * Binds the ordering-records screen: an included header, an included empty-state layout and the
 * records list. The two variables are not applied to views here; they are forwarded into the
 * empty-state child binding. Invalidation, pending checks, the lifecycle owner and execution all
 * cover both children. A full rebind (bit 0x4) also sets the fixed header title and the
 * empty-state texts.
 */
package com.velrevex.mod.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrevex.common.BR;

public class UserActivityOrderingRecordsBindingImpl extends UserActivityOrderingRecordsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the header include, 2 the empty-state include, and 3 the
        // RecyclerView found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"user_layout_mine_base", "user_layout_mine_empty"},
            new int[] {1, 2},
            new int[] {com.velrevex.mod.user.R.layout.user_layout_mine_base, com.velrevex.mod.user.R.layout.user_layout_mine_empty});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velrevex.mod.user.R.id.rv_record, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final com.velrevex.mod.user.databinding.UserLayoutMineEmptyBinding mboundView2;
    @Nullable
    public final com.velrevex.mod.user.databinding.UserLayoutMineBaseBinding mboundView1;

    public UserActivityOrderingRecordsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public UserActivityOrderingRecordsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView) bindings[3]
            );
        // Both includes are registered as contained bindings before invalidateAll, which
        // dereferences them.
        this.mboundView1 = (com.velrevex.mod.user.databinding.UserLayoutMineBaseBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.velrevex.mod.user.databinding.UserLayoutMineEmptyBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        // Replaces the all-ones initial dirty value with 0x4, so the first pass pushes every value
        // into both children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so their own bindings refresh on the next pass.
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The click listener is accepted under BR.emptyActionListener; unknown ids return false,
        // and wrong types fail the cast.
        if (BR.emptyStateVisible == variableId) {
            setEmptyStateVisible((Boolean) variable);
        }
        else if (BR.emptyActionListener == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmptyStateVisible(@Nullable Boolean EmptyStateVisible) {
        this.mEmptyStateVisible = EmptyStateVisible;
        // Bit 0x1 matches mask 0x5 in executeBindings, so only the empty-state flag is pushed
        // again.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.emptyStateVisible);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        // This listener is copied into the child rather than read at click time, so bit 0x2 and a
        // rebind are needed before a new value is used.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.emptyActionListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean emptyStateVisible = mEmptyStateVisible;
        android.view.View.OnClickListener onClick = mOnClick;

        // The fixed texts are written only on a full rebind; passes driven by setters skip them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setTitle("订购记录");
            this.mboundView1.setLogoVisible(true);
            this.mboundView2.setButtonText("暂无订购记录哦，去看看有什么划算的套餐吧！");
            this.mboundView2.setTitle("去看看");
        }
        // Mask 0x5 is this variable's own bit 0x1 plus the full-rebind bit 0x4; a null flag is
        // passed to the child unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView2.setShowEmpty(emptyStateVisible);
        }
        // Mask 0x6 is bit 0x2 plus 0x4. For example, a pass after only setOnClick has dirtyFlags
        // 0x2; 0x2 & 0x5 is zero, so only this block runs.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setEmptyAction(onClick);
        }
        // The children's bindings run now, so the values set on them above appear in the same
        // pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
    }

    // pending change bits; 0x4 requests a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
