/*
 * Binds the loading screen's logo position to a single progress value. setProgress stores the
 * value, marks bit 0x2 and requests a rebind; executeBindings takes and clears the bits under the
 * lock and passes the progress to the margin adapter for logoView. The constructor's final
 * invalidateAll sets bit 0x8, so the first pass applies whatever progress is set by then, null
 * included.
 */
package com.dalleria.mod_main.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrevex.common.BR;
import app.binding.adapters.LayoutMarginBindings;

public class MainActivityLoadingBindingImpl extends MainActivityLoadingBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views located by id: every view used is found through its
        // binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MainActivityLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Two slots, 0 for the root layout and 1 for logoView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public MainActivityLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velrevex.common.widget.LogoView) bindings[1]
            );
        // The binding tags are cleared once mapBindings has found the views.
        this.logoView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 drops the all-ones start value; the margin block's mask includes
                // this bit, so a full pass always applies progress.
                mDirtyFlags = 0x8L;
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
        // onClick, floatValue and enabledFlag are accepted; any other id returns false, and a
        // value of the wrong type throws at the cast.
        if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.floatValue == variableId) {
            setProgress((java.lang.Float) variable);
        }
        else if (BR.enabledFlag == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
    }
    /**
     * Bit 0x2 selects the only block in executeBindings.
     */
    public void setProgress(@Nullable java.lang.Float Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.floatValue);
        super.requestRebind();
    }
    public void setLoading(@Nullable java.lang.Boolean Loading) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Setters that run after the flags are cleared set new bits and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Float progress = mProgress;

        // Mask 0xa is the progress bit plus invalidateAll.
        if ((dirtyFlags & 0xaL) != 0) {

            // progress goes in the third value slot of applyMargins, the same slot the TV home
            // binding uses for its guideline position.
            LayoutMarginBindings.applyMargins(this.logoView, null, null, progress, null, null, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): progress
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
