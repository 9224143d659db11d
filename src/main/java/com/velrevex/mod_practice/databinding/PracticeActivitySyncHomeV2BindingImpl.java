/*
 * Implements the sync home binding: it locates the layout's views once through mapBindings, then
 * executeBindings applies bound values whenever bits in mDirtyFlags are set. Each setter stores
 * its value, sets its own dirty bit and schedules a rebind. executeBindings takes a snapshot of
 * the bits, clears them and only touches views whose inputs changed; a full invalidation (bit 0x8)
 * also reapplies static resources and listeners. Clicks on tabs and buttons go through six
 * PositionClickHandler instances with fixed source ids into onClick, which forwards to whatever
 * mOnClick holds at that moment. The included practice_layout_base binding is invalidated, rebound
 * and given the lifecycle owner along with this one.
 */
package com.velrevex.mod_practice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PracticeActivitySyncHomeV2BindingImpl extends PracticeActivitySyncHomeV2Binding implements app.ui.callback.PositionClickHandler.ItemClickAction {

    /**
     * Describes one include under root slot 0: practice_layout_base, whose binding is stored in
     * bindings[13] of a 20-slot array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"practice_layout_base"},
            new int[] {13},
            new int[] {com.velrevex.mod_practice.R.layout.practice_layout_base});
        // Views found by id rather than by binding tag, each stored at a fixed index (14 to 19) of
        // the bindings array that the constructor casts from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.velrevex.mod_practice.R.id.v_line, 14);
        sViewsWithIds.put(com.velrevex.mod_practice.R.id.rv_collection, 15);
        sViewsWithIds.put(com.velrevex.mod_practice.R.id.rv_catalog, 16);
        sViewsWithIds.put(com.velrevex.mod_practice.R.id.tv_title, 17);
        sViewsWithIds.put(com.velrevex.mod_practice.R.id.v_line2, 18);
        sViewsWithIds.put(com.velrevex.mod_practice.R.id.tv_none, 19);
    }
    /**
     * Bit set of pending work: 0x1 flagOne, 0x2 onClick, 0x4 flagTwo, 0x8 full rebind. The
     * constructor's invalidateAll replaces the initial -1 with 0x8.
     */
    public long mDirtyFlags = -1L;
    // views
    @Nullable
    public final PracticeLayoutBaseBinding mboundView01;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Group whose visibility follows mFlagOne.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group miconView1;
    /**
     * Group whose visibility follows mFlagTwo.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group mboundView9;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Override
    public final void onClick(final int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 5: {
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
            case 6: {
                final android.view.View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                final android.view.View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                final android.view.View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    public PracticeActivitySyncHomeV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the 20 view slots under root using the include and id tables, then hands the
        // resulting array to the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public PracticeActivitySyncHomeV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array positions must match the tags and ids the layout was built with: for example, slot
        // 11 becomes icon, 16 rvCatalog, 15 rvCollection and 7 tvReport. A mismatch shows up
        // as a ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.yarolegovich.discretescrollview.DiscreteScrollView) bindings[15]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[18]
            );
        // Clearing the tags that mapBindings used to find the views leaves those tags free for
        // other uses.
        this.icon.setTag(null);
        this.mboundView01 = (PracticeLayoutBaseBinding) bindings[13];
        // Registers the included binding as a child so it is managed together with this one.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.miconView1 = (androidx.constraintlayout.widget.Group) bindings[1];
        this.miconView1.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.Group) bindings[9];
        this.mboundView9.setTag(null);
        this.bgView.setTag(null);
        this.tvReport.setTag(null);
        this.tvAddBook2.setTag(null);
        this.tvChange.setTag(null);
        this.tvAddBook.setTag(null);
        this.tvDelBook.setTag(null);
        this.tvWrongList.setTag(null);
        this.lineOne.setTag(null);
        this.lineTwo.setTag(null);
        // Tags the root with this binding so the binding can be retrieved from the view later.
        setRootTag(root);
        // listeners
        mCallback5 = new app.ui.callback.PositionClickHandler(this, 5);
        mCallback3 = new app.ui.callback.PositionClickHandler(this, 3);
        mCallback1 = new app.ui.callback.PositionClickHandler(this, 1);
        mCallback6 = new app.ui.callback.PositionClickHandler(this, 6);
        mCallback4 = new app.ui.callback.PositionClickHandler(this, 4);
        mCallback2 = new app.ui.callback.PositionClickHandler(this, 2);
        // Marks everything dirty and schedules the first executeBindings, which applies resources
        // and listeners to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but 0x8 alone is enough: every mask in
                // executeBindings includes it, so all branches run.
                mDirtyFlags = 0x8L;
        }
        // Cascades so that the included layout is also fully rebound.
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
        // The included binding is only asked when this binding has nothing pending itself.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids come from BindingVariables; an id for any other variable returns false, so the
        // caller can tell it was not consumed. A value of the wrong type throws ClassCastException
        // from the cast.
        if (com.velrevex.common.BR.flagOne == variableId) {
            setFlagOne((Boolean) variable);
        }
        else if (com.velrevex.common.BR.clickListener == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (com.velrevex.common.BR.flagTwo == variableId) {
            setFlagTwo((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included layout observing the same lifecycle as this binding.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so there is
        // never a change to react to.
        return false;
    }


    @Override
    public void setFlagOne(@Nullable Boolean FlagOne) {
        // The field is written before the bit is set under the lock, so a pass that sees the bit
        // also sees the new value.
        this.mFlagOne = FlagOne;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers that flagOne changed, then schedules a rebind instead of updating
        // views now.
        notifyPropertyChanged(com.velrevex.common.BR.flagOne);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // A new listener takes effect on the next click without any view update, because the
            // callbacks read mOnClick when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.velrevex.common.BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setFlagTwo(@Nullable Boolean FlagTwo) {
        this.mFlagTwo = FlagTwo;
        synchronized(this) {
            // Only the mboundView9 group depends on this bit, through mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.velrevex.common.BR.flagTwo);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the lock, so a setter that runs during this pass
            // sets its bit again and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean FlagOne = mFlagOne;
        java.lang.Boolean FlagTwo = mFlagTwo;
        boolean androidxDatabindingViewDataBindingSafeUnboxFlagOne = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxFlagTwo = false;
        boolean tvReportIsTv = false;
        boolean tvAddBook2IsTv = false;

        // Mask 0x9 covers a flagOne change or a full rebind. Example: after setFlagOne(true) the
        // bits are 0x1, so only this branch and the miconView1 visibility line run.
        if ((dirtyFlags & 0x9L) != 0) {
                // read ViewDataBinding.safeUnbox(FlagOne)
                androidxDatabindingViewDataBindingSafeUnboxFlagOne = androidx.databinding.ViewDataBinding.safeUnbox(FlagOne);
        }
        // Whether the device counts as a TV decides the button backgrounds below; the value is
        // read only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            // read @bool/is_tv
            tvAddBook2IsTv = this.tvAddBook2.getResources().getBoolean(com.velrevex.mod_practice.R.bool.is_tv);
            // read @bool/is_tv
            tvReportIsTv = this.tvReport.getResources().getBoolean(com.velrevex.mod_practice.R.bool.is_tv);
        }
        // Mask 0xc covers a flagTwo change (0x4) or a full rebind (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
                // read ViewDataBinding.safeUnbox(FlagTwo)
                androidxDatabindingViewDataBindingSafeUnboxFlagTwo = androidx.databinding.ViewDataBinding.safeUnbox(FlagTwo);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // safeUnbox turns a null flag into false, so an unset flag hides the group with GONE.
            this.miconView1.setVisibility((androidxDatabindingViewDataBindingSafeUnboxFlagOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Static setup that runs only on a full rebind: the icon drawable and focus state, the
        // included layout's title, background colors with corner radii from qb_px_8, the button
        // backgrounds and all six click listeners.
        if ((dirtyFlags & 0x8L) != 0) {
            // Keeps the icon out of focus and touch handling.
            app.binding.adapters.ViewStateBindings.setFocusableAndTouchable(this.icon, false);
            app.binding.adapters.ImageBindings.loadDrawableWithTag(this.icon, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon.getContext(), com.velrevex.mod_practice.R.drawable.practice_img_jzsb), null);
            this.mboundView01.setText("同步练习");
            app.binding.adapters.ColorBindings.setBgColor(this.bgView, androidx.databinding.ViewDataBinding.getColorFromResource(this.bgView, com.velrevex.mod_practice.R.color.practice_color_base_bg));
            app.binding.adapters.ColorBindings.setCornerRadii(this.bgView, 0.0f, 0.0f, this.bgView.getResources().getDimension(com.velrevex.mod_practice.R.dimen.qb_px_8), 0.0f, this.bgView.getResources().getDimension(com.velrevex.mod_practice.R.dimen.qb_px_8));
            // On a TV the buttons get the selector background; otherwise they get the plain orange
            // shape.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvReport, (tvReportIsTv) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvReport.getContext(), com.velrevex.mod_practice.R.drawable.practice_selector_common_bg)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvReport.getContext(), com.velrevex.mod_practice.R.drawable.practice_shape_base_orange)));
            this.tvReport.setOnClickListener(mCallback4);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvAddBook2, (tvAddBook2IsTv) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvAddBook2.getContext(), com.velrevex.mod_practice.R.drawable.practice_selector_common_bg)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvAddBook2.getContext(), com.velrevex.mod_practice.R.drawable.practice_shape_base_orange)));
            this.tvAddBook2.setOnClickListener(mCallback6);
            this.tvChange.setOnClickListener(mCallback3);
            this.tvAddBook.setOnClickListener(mCallback5);
            this.tvDelBook.setOnClickListener(mCallback2);
            this.tvWrongList.setOnClickListener(mCallback1);
            app.binding.adapters.ColorBindings.setBgColor(this.lineOne, androidx.databinding.ViewDataBinding.getColorFromResource(this.lineOne, com.velrevex.mod_practice.R.color.practice_color_base_bg));
            app.binding.adapters.ColorBindings.setCornerRadii(this.lineOne, 0.0f, this.lineOne.getResources().getDimension(com.velrevex.mod_practice.R.dimen.qb_px_8), 0.0f, this.lineOne.getResources().getDimension(com.velrevex.mod_practice.R.dimen.qb_px_8), 0.0f);
            app.binding.adapters.ColorBindings.setBgColor(this.lineTwo, androidx.databinding.ViewDataBinding.getColorFromResource(this.lineTwo, com.velrevex.mod_practice.R.color.practice_color_base_bg));
            app.binding.adapters.ColorBindings.setCornerRadii(this.lineTwo, 0.0f, this.lineTwo.getResources().getDimension(com.velrevex.mod_practice.R.dimen.qb_px_8), 0.0f, this.lineTwo.getResources().getDimension(com.velrevex.mod_practice.R.dimen.qb_px_8), 0.0f);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView9.setVisibility((androidxDatabindingViewDataBindingSafeUnboxFlagTwo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The included layout's pending bindings run after this layout's own on every pass.
        executeBindingsOn(mboundView01);
    }
}
