/*
 * Applies fixed, device-dependent layout settings to a list screen with a title TextView and two
 * FocusCenterRecyclerViews. It has no variables and no observed fields. invalidateAll sets the
 * single bit 0x1, and the next executeBindings reads R.bool.is_tv to choose the title margin and
 * the secondary list's top padding, and turns off focus and touch on both lists. After that pass
 * the flags stay 0 until invalidateAll is called again.
 */
package com.velrevex.mod.teacher.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.velrevex.mod.teacher.R;

import app.binding.adapters.LayoutMarginBindings;
import app.binding.adapters.ViewStateBindings;

public class TeacherActivityListBindingImpl extends TeacherActivityListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1 so everything is pending until the constructor's invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView1;

    public TeacherActivityListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four slots: 0 is the root layout, 1 the title, and 2 and 3 the two lists. With
        // sViewsWithIds null, only tagged views are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TeacherActivityListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered.
        super(bindingComponent, root, 0
                , (com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView) bindings[2]
                , (com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView) bindings[3]
        );
        this.rvSubject.setTag(null);
        this.rvTeacher.setTag(null);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (android.widget.TextView) bindings[1];
        mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the one pass that applies the margin, padding and focus settings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields registered, every call returns false and never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen under the same lock as invalidateAll, so a concurrent invalidate
        // is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

            if ((dirtyFlags & 0x1L) != 0) {


                    // read rvTeacher.getResources().getBoolean(R.bool.is_tv)
                    boolean rvTeacherIsTv = rvTeacher.getResources().getBoolean(R.bool.is_tv);
                    // read titleView.getResources().getBoolean(R.bool.is_tv)
                    boolean titleViewIsTv = mboundView1.getResources().getBoolean(R.bool.is_tv);
                if((dirtyFlags & 0x1L) != 0) {
                    if(rvTeacherIsTv) {
                            dirtyFlags |= 0x4L;
                    }
                    else {
                            dirtyFlags |= 0x2L;
                    }
                }
                if((dirtyFlags & 0x1L) != 0) {
                    if(titleViewIsTv) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            }
        // Example: where is_tv is true, the title gets a qb_px_48 margin and the secondary list
        // gets qb_px_16 top padding. Otherwise they get qb_px_90 and qb_px_1.
        if ((dirtyFlags & 0x1L) != 0) {
            LayoutMarginBindings.applyMargins(this.mboundView1, this.mboundView1.getResources().getBoolean(R.bool.is_tv) ? this.mboundView1.getResources().getDimension(R.dimen.qb_px_48) : this.mboundView1.getResources().getDimension(R.dimen.qb_px_90), null, null, null, null, null);
            // Both lists get focus and touch disabled on every full refresh.
            ViewStateBindings.setFocusableAndTouchable(this.rvSubject, false);
            ViewStateBindings.setFocusableAndTouchable(this.rvTeacher, false);
            ViewBindingAdapter.setPaddingTop(this.rvTeacher, this.rvTeacher.getResources().getBoolean(R.bool.is_tv) ? this.rvTeacher.getResources().getDimension(R.dimen.qb_px_16) : this.rvTeacher.getResources().getDimension(R.dimen.qb_px_1));
        }
    }
}
