/*
 * Gives the grid catalog child item a binding that binds no data: setResource discards its
 * resource and executeBindings only resets mDirtyFlags to zero. The constructor fills the
 * superclass from the bindings array, tags rootLayout with the focus_scale string and calls
 * invalidateAll to request a single pass.
 */
package com.velrevex.mod.course.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.common.bean.CourseDetail;
import com.velrevex.mod.course.R;

import com.velrevex.common.BR;

public class CourseItemGridCatalogChildBindingImpl extends CourseItemGridCatalogChildBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots here are iv_cover 1, view_tag 2 and tv_name 3. That is why the constructor passes
        // bindings[3] as the name view and bindings[2] as the tag view.
        sViewsWithIds.put(com.velrevex.mod.course.R.id.iv_cover, 1);
        sViewsWithIds.put(com.velrevex.mod.course.R.id.view_tag, 2);
        sViewsWithIds.put(com.velrevex.mod.course.R.id.tv_name, 3);
    }

    public CourseItemGridCatalogChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root in slot 0 and the three views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CourseItemGridCatalogChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.gcssloop.widget.RCImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.velrevex.common.widget.CourseTagView) bindings[2]
            );
        ViewGroup rootLayout = this.rootLayout;
        // rootLayout is the superclass field set from bindings[0]. Its tag becomes the focus_scale
        // string text, replacing whatever the layout set.
        rootLayout.setTag(rootLayout.getResources().getString(R.string.focus_scale));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only one used, so hasPendingBindings stays true from here until
                // executeBindings zeroes the flags.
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
        // Any id other than resource returns false. setResource stores nothing and marks no bit.
        if (BR.resource == variableId) {
            setResource((CourseDetail.Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // nothing in this layout depends on the resource
    public void setResource(@Nullable CourseDetail.Resource Resource) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

}
