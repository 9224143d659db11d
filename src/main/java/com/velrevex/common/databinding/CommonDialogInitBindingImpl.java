/*
 * Binds the init dialog layout, which has views but no variables. Construction maps four views,
 * tags the root layout and schedules one bind, and that bind only clears the dirty mask.
 */
package com.velrevex.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.velrevex.common.R;

public class CommonDialogInitBindingImpl extends CommonDialogInitBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Registers the title, message and retry views at slots 1 to 3; slot 0 is the root layout.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_msg, 2);
        sViewsWithIds.put(R.id.tv_retry, 3);
    }
    public long mDirtyFlags = -1L;

    public CommonDialogInitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CommonDialogInitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                );
        {
            // The root layout's tag is set to the focus_ignore string resource and stays there,
            // since nothing here resets it.
            String Tfocus_ignore = this.rootLayout.getResources().getString(R.string.focus_ignore);
            this.rootLayout.setTag(Tfocus_ignore);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses.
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
        // The layout declares no variables, so any id and value are ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default :
            return false;
        }
    }

    @Override
    public void executeBindings() {
        // With nothing bound, a pass only clears the pending flag, so hasPendingBindings then
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
