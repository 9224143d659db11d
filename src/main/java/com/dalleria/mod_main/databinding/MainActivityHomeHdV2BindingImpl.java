/*
 * Binds the home screen's five action buttons, navigation list and margins to a few observable
 * variables. Setters store a value, mark a bit in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the object lock and pushes only the
 * affected values into the views. All five buttons click through ClickListenerHost wrappers that
 * call back into onClick, which forwards to whatever listener mOnClick holds at that moment. The
 * constructor must finish by calling invalidateAll so the first executeBindings wires the
 * listeners and applies every initial value.
 */
package com.dalleria.mod_main.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalleria.mod_main.R;

import com.velrevex.common.BR;
import app.base.binding.generated.callback.ClickListenerHost;
import app.binding.adapters.LayoutMarginBindings;

public class MainActivityHomeHdV2BindingImpl extends MainActivityHomeHdV2Binding implements ClickListenerHost.ClickCallback {

    /**
     * No other layouts are included, so mapBindings has no included bindings to build.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression are found by resource id and placed in slots 7 to
        // 12 of the bindings array; slots 0 to 6 are filled from the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vp, 7);
        sViewsWithIds.put(R.id.v_mask1, 8);
        sViewsWithIds.put(R.id.v_mask2, 9);
        sViewsWithIds.put(R.id.iv_logo, 10);
        sViewsWithIds.put(R.id.v_mask3, 11);
        sViewsWithIds.put(R.id.gl_nav, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener4;
    @Nullable
    public final android.view.View.OnClickListener clickListener2;
    @Nullable
    public final android.view.View.OnClickListener clickListener5;
    @Nullable
    public final android.view.View.OnClickListener clickListener3;
    @Nullable
    public final android.view.View.OnClickListener clickListener1;

    /**
     * Inflation entry point: mapBindings walks the root once and returns the views it finds,
     * indexed by slot, for the second constructor.
     */
    public MainActivityHomeHdV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The size 13 must cover the highest slot used here, 12 for gl_nav; a smaller array would
        // fail when mapBindings stores that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public MainActivityHomeHdV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot order follows the parent constructor's parameters, for example slot 3 is btnHistory
        // and slot 1 is navRecycler; a mismatch shows up as a ClassCastException or the wrong view
        // in a field.
        super(bindingComponent, root, 0
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[3]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[2]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[6]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[5]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (com.velrevex.common.widget.LogoView) bindings[10]
            , (com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        // mapBindings has already used the binding tags to find these views, so each button's tag
        // is replaced with the focus_ignore string resource.
        this.btnHistory.setTag(btnHistory.getResources().getString(R.string.focus_ignore));
        this.btnRecord.setTag(btnRecord.getResources().getString(R.string.focus_ignore));
        this.btnVip.setTag(btnVip.getResources().getString(R.string.focus_ignore));
        this.btnUpdate.setTag(btnUpdate.getResources().getString(R.string.focus_ignore));
        this.btnHelp.setTag(btnHelp.getResources().getString(R.string.focus_ignore));
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navRecycler.setTag(null);
        // Stores this binding on the root view so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        clickListener4 = new ClickListenerHost(this, 4);
        // The number given to each wrapper is the sourceId that onClick receives; every id ends at
        // the same listener, so the ids only keep the wrappers apart.
        clickListener2 = new ClickListenerHost(this, 2);
        clickListener5 = new ClickListenerHost(this, 5);
        clickListener3 = new ClickListenerHost(this, 3);
        clickListener1 = new ClickListenerHost(this, 1);
        // Required last: it replaces the all-ones initial flags with the invalidateAll bit, which
        // is the only path that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR clears any variable bits already set, because the full
                // pass below recomputes every block guarded by 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones start value before the constructor
            // has run invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.navOnTop == variableId) {
            setNavOnTop((java.lang.Boolean) variable);
        }
        else if (BR.navHidden == variableId) {
            setNavHidden((java.lang.Boolean) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.currentProgress == variableId) {
            setCurrentProgress((java.lang.Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
    }
    @Override
    public void setNavOnTop(@Nullable java.lang.Boolean NavOnTop) {
        this.mNavOnTop = NavOnTop;
    }
    /**
     * The navHidden value is kept in mTvMode, which executeBindings reads as tvMode; bit 0x4
     * selects the visibility and margin block.
     */
    public void setNavHidden(@Nullable java.lang.Boolean NavHidden) {
        this.mTvMode = NavHidden;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers are told about the change before the rebind is scheduled, and both happen even
        // when the new value equals the old one.
        notifyPropertyChanged(BR.navHidden);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    @Override
    public void setCurrentProgress(@Nullable java.lang.Float CurrentProgress) {
        this.mCurrentProgress = CurrentProgress;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.currentProgress);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during this pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            float tvModeButtonParamsFloat = 0f;
            int tvModeViewGONEViewVISIBLE = 0;
            // The fields are read once into locals so every block in this pass uses the same
            // values even if a setter changes them meanwhile.
            java.lang.Float currentProgress = mCurrentProgress;
            java.lang.Boolean tvMode = mTvMode;

        // Mask 0x24 is the tvMode bit plus the invalidateAll bit, so these values are computed on
        // a full rebind or after setNavHidden.
        if ((dirtyFlags & 0x24L) != 0) {
            // safeUnbox turns null into false, so an unset navHidden gives VISIBLE buttons and the
            // qb_px_78 dimension; true gives GONE and qb_px_250.
            boolean tvModeSafeUnbox = safeUnbox(tvMode);

                if ((dirtyFlags & 0x24L) != 0) {
                    if(tvModeSafeUnbox) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }

                // read tvMode ? View.GONE : View.VISIBLE
                tvModeViewGONEViewVISIBLE = ((tvModeSafeUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read tvMode ? @dimen/qb_px_250 : @dimen/qb_px_78
                tvModeButtonParamsFloat = tvModeSafeUnbox ? (this.btnHelp.getResources().getDimension(R.dimen.qb_px_250)) : (this.btnHelp.getResources().getDimension(R.dimen.qb_px_78));
        }
        // Listeners are attached only on a full invalidate; setOnClick does not need to re-run
        // this because the wrappers never change.
        if ((dirtyFlags & 0x20L) != 0) {

                this.btnHistory.setOnClickListener(clickListener2);
                this.btnRecord.setOnClickListener(clickListener1);
                this.btnVip.setOnClickListener(clickListener5);
                this.btnUpdate.setOnClickListener(clickListener4);
                this.btnHelp.setOnClickListener(clickListener3);
        }
        // btnHistory and btnHelp are left out, so they stay visible in every mode while the other
        // three buttons hide when tvMode is true.
        if ((dirtyFlags & 0x24L) != 0) {

            this.btnRecord.setVisibility(tvModeViewGONEViewVISIBLE);
            this.btnVip.setVisibility(tvModeViewGONEViewVISIBLE);
            this.btnUpdate.setVisibility(tvModeViewGONEViewVISIBLE);
            // The chosen dimension, already converted to pixels by getDimension, goes in the first
            // value slot of applyMargins with every other slot null.
            LayoutMarginBindings.applyMargins(this.btnHelp, tvModeButtonParamsFloat, null, null, null, null, null);
        }
        // Mask 0x30 is the currentProgress bit plus invalidateAll; currentProgress may be null
        // here and is passed on as it is.
        if ((dirtyFlags & 0x30L) != 0) {

            // currentProgress goes in the fourth value slot of applyMargins for navRecycler.
            LayoutMarginBindings.applyMargins(this.navRecycler, null, null, null, currentProgress, null, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {


        // Each case reads mOnClick into a local and checks it for null, so a click before
        // setOnClick or after it is set to null does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick = mOnClick;
                if ((onClick) != (null)) { 



                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick = mOnClick;
                if ((onClick) != (null)) { 



                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick = mOnClick;
                if ((onClick) != (null)) { 



                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick = mOnClick;
                if ((onClick) != (null)) { 



                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick = mOnClick;
                if ((onClick) != (null)) { 



                    onClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 2 (0x4L): tvMode
        flag 3 (0x8L): onClick
        flag 4 (0x10L): currentProgress
        flag 5 (0x20L): invalidateAll
        flags 6-9 (0x40L-0x200L): tvMode branches
    flag mapping end*/
}
