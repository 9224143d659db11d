/*
 * Holds the views of a grid catalog item but binds no data to them: setResource drops its argument
 * and executeBindings only clears mDirtyFlags. The constructor locates the views, tags the
 * ConstraintLayout root with the focus_scale string and calls invalidateAll, so one empty pass is
 * requested when the binding is created.
 */
package com.velrevex.mod.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.common.bean.CourseDetail;

import com.velrevex.common.BR;

public class CourseItemGridCatalogBindingImpl extends CourseItemGridCatalogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.velrevex.mod.course.R.id.view_tag, 1);
        sViewsWithIds.put(com.velrevex.mod.course.R.id.tv_name, 2);
        sViewsWithIds.put(com.velrevex.mod.course.R.id.iv_playing, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CourseItemGridCatalogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 covers the root plus the three views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CourseItemGridCatalogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.velrevex.common.widget.CourseTagView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag becomes the text of the focus_scale string resource, replacing any tag
        // the layout gave it. The cast above fails unless slot 0 is a ConstraintLayout.
        this.rootLayout.setTag(this.rootLayout.getResources().getString(com.velrevex.mod.course.R.string.focus_scale));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding uses. hasPendingBindings reports true until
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
        // Only the resource id is accepted. Because setResource sets no dirty bit, calling it
        // never makes hasPendingBindings true.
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
