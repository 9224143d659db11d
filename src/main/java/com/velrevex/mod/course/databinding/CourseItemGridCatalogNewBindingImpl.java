/*
 * Binding for the newer grid catalog item, which has no cover view and binds no data: setResource
 * discards its argument and executeBindings just clears mDirtyFlags. Construction maps three
 * views, tags rootLayout with the focus_scale string and requests one pass through invalidateAll.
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

public class CourseItemGridCatalogNewBindingImpl extends CourseItemGridCatalogNewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only two ids are looked up: view_tag into slot 1 and tv_name into slot 2, with the root
        // in slot 0.
        sViewsWithIds.put(com.velrevex.mod.course.R.id.view_tag, 1);
        sViewsWithIds.put(com.velrevex.mod.course.R.id.tv_name, 2);
    }

    public CourseItemGridCatalogNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 matches the root plus the two views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CourseItemGridCatalogNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (com.velrevex.common.widget.CourseTagView) bindings[1]
            );
        ViewGroup rootLayout = this.rootLayout;
        // rootLayout comes from bindings[0]. Its tag is replaced by the focus_scale string text.
        rootLayout.setTag(rootLayout.getResources().getString(R.string.focus_scale));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit used. It keeps hasPendingBindings true until executeBindings
                // resets the flags to zero.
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
        // Returns false for any id but resource. Accepting the resource changes no flag, so no
        // rebind follows.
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
