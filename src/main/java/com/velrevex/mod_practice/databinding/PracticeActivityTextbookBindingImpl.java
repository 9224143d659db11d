/*
 * Implements the textbook binding: views are located once through mapBindings, and executeBindings
 * updates only what the bits in mDirtyFlags mark as changed. mFlagOne drives the visibility of the
 * icon and tvEmpty, and mFlagTwo drives the visibility of tvGrade. A full invalidation (0x10)
 * applies static resources, the included layout's title and three click listeners. Clicks on
 * tvGrade, tvSubject and tvEdition go through PositionClickHandler ids 1, 2 and 3 into onClick, which
 * forwards to the current mOnClick. The included practice_layout_base binding is kept in step for
 * invalidation, lifecycle and execution.
 */
package com.velrevex.mod_practice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PracticeActivityTextbookBindingImpl extends PracticeActivityTextbookBinding implements app.ui.callback.PositionClickHandler.ItemClickAction {

    /**
     * One include under root slot 0: practice_layout_base, stored in bindings[7] of an 8-slot
     * array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"practice_layout_base"},
            new int[] {7},
            new int[] {com.velrevex.mod_practice.R.layout.practice_layout_base});
        // No views are looked up by id alone; every slot comes from a binding tag or the include.
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 flagOne, 0x2 flagTwo, 0x8 onClick, 0x10 full rebind.
     */
    public long mDirtyFlags = -1L;
    // views
    @Nullable
    public final PracticeLayoutBaseBinding mboundView01;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Override
    public final void onClick(final int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                final android.view.View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                final android.view.View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                final android.view.View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    public PracticeActivityTextbookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 8 slots under root using only the include table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public PracticeActivityTextbookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes icon, 4 rvTextbook, 3 tvEdition, 1 tvGrade, 6 tvEmpty and 2 tvSubject; the layout's
        // tags must keep this numbering or the casts fail.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.mboundView01 = (PracticeLayoutBaseBinding) bindings[7];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvTextbook.setTag(null);
        this.tvEdition.setTag(null);
        this.tvGrade.setTag(null);
        this.tvEmpty.setTag(null);
        this.tvSubject.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.ui.callback.PositionClickHandler(this, 1);
        mCallback3 = new app.ui.callback.PositionClickHandler(this, 3);
        mCallback2 = new app.ui.callback.PositionClickHandler(this, 2);
        // Schedules the first pass with every branch enabled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask below (0x11, 0x12, 0x10), so this one bit makes all
                // branches run.
                mDirtyFlags = 0x10L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The variable ids differ from the setter names: iconVisible sets mFlagOne and
        // tabTwoVisible sets mFlagTwo. An unknown id returns false.
        if (com.velrevex.common.BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (com.velrevex.common.BR.tabTwoVisible == variableId) {
            setFlagTwo((Boolean) variable);
        }
        else if (com.velrevex.common.BR.clickListener == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (com.velrevex.common.BR.iconVisible == variableId) {
            setFlagOne((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change is never reported.
        return false;
    }


    // the title variable is accepted but not bound to any view
    public void setTitle(@Nullable String Title) {}

    @Override
    public void setFlagOne(@Nullable Boolean FlagOne) {
        this.mFlagOne = FlagOne;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies under the iconVisible id, matching setVariable, then schedules a rebind.
        notifyPropertyChanged(com.velrevex.common.BR.iconVisible);
        super.requestRebind();
    }

    @Override
    public void setFlagTwo(@Nullable Boolean FlagTwo) {
        this.mFlagTwo = FlagTwo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.velrevex.common.BR.tabTwoVisible);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // No view depends on this bit, because the callbacks read mOnClick on each click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.velrevex.common.BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are read and cleared under the lock, so a setter racing this pass schedules
            // another pass rather than being dropped.
            mDirtyFlags = 0;
        }
        java.lang.Boolean FlagOne = mFlagOne;
        java.lang.Boolean FlagTwo = mFlagTwo;
        boolean androidxDatabindingViewDataBindingSafeUnboxFlagOne = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxFlagTwo = false;

        // Example: setFlagOne(null) leaves bits 0x1, and 0x1 & 0x11 is nonzero; safeUnbox then
        // gives false, so both icon and tvEmpty become GONE.
        if ((dirtyFlags & 0x11L) != 0) {
                // read ViewDataBinding.safeUnbox(FlagOne)
                androidxDatabindingViewDataBindingSafeUnboxFlagOne = androidx.databinding.ViewDataBinding.safeUnbox(FlagOne);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // read ViewDataBinding.safeUnbox(FlagTwo)
                androidxDatabindingViewDataBindingSafeUnboxFlagTwo = androidx.databinding.ViewDataBinding.safeUnbox(FlagTwo);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.icon.setVisibility((androidxDatabindingViewDataBindingSafeUnboxFlagOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            this.tvEmpty.setVisibility((androidxDatabindingViewDataBindingSafeUnboxFlagOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs only on a full rebind: icon setup, the included layout's title, the list's
        // background color and focus state, one corner radius from qb_px_8, and the three tab
        // listeners.
        if ((dirtyFlags & 0x10L) != 0) {
            app.binding.adapters.ViewStateBindings.setFocusableAndTouchable(this.icon, false);
            app.binding.adapters.ImageBindings.loadDrawableWithTag(this.icon, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon.getContext(), com.velrevex.mod_practice.R.drawable.practice_img_jzsb), null);
            this.mboundView01.setText("添加课本");
            app.binding.adapters.ColorBindings.setBgColor(this.rvTextbook, androidx.databinding.ViewDataBinding.getColorFromResource(this.rvTextbook, com.velrevex.mod_practice.R.color.practice_color_base_bg));
            app.binding.adapters.ViewStateBindings.setFocusableAndTouchable(this.rvTextbook, false);
            app.binding.adapters.ColorBindings.setCornerRadii(this.rvTextbook, this.rvTextbook.getResources().getDimension(com.velrevex.mod_practice.R.dimen.qb_px_8), 0.0f, 0.0f, 0.0f, 0.0f);
            this.tvEdition.setOnClickListener(mCallback3);
            this.tvGrade.setOnClickListener(mCallback1);
            this.tvSubject.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // tvGrade is hidden with GONE when mFlagTwo is false or null.
            this.tvGrade.setVisibility((androidxDatabindingViewDataBindingSafeUnboxFlagTwo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The included layout binds after this one on every pass.
        executeBindingsOn(mboundView01);
    }
}
