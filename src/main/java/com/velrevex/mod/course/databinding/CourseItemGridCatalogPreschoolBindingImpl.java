/*
 * Binding for the preschool grid catalog item that binds no data: setResource ignores its argument
 * and executeBindings only zeroes mDirtyFlags. The constructor hands the four views to the
 * superclass, tags rootLayout with the focus_scale string and calls invalidateAll, so a single
 * empty pass is requested at creation.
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

public class CourseItemGridCatalogPreschoolBindingImpl extends CourseItemGridCatalogPreschoolBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots are iv_cover 1, view_tag 2 and tv_name 3, with the root in slot 0. The
        // constructor's argument order follows these numbers, so bindings[3] becomes the name
        // view.
        sViewsWithIds.put(com.velrevex.mod.course.R.id.iv_cover, 1);
        sViewsWithIds.put(com.velrevex.mod.course.R.id.view_tag, 2);
        sViewsWithIds.put(com.velrevex.mod.course.R.id.tv_name, 3);
    }

    public CourseItemGridCatalogPreschoolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root plus the three views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CourseItemGridCatalogPreschoolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.gcssloop.widget.RCImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.velrevex.common.widget.CourseTagView) bindings[2]
            );
        ViewGroup rootLayout = this.rootLayout;
        // The tag on rootLayout, set from bindings[0], becomes the focus_scale string text and
        // replaces any tag from the layout.
        rootLayout.setTag(rootLayout.getResources().getString(R.string.focus_scale));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only one in use. hasPendingBindings reports true until
                // executeBindings clears it.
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
        // Only the resource id is accepted. Since setResource marks no bit, it never triggers a
        // pass.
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
