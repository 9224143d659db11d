/*
 * Binds the feedback screen layout: an included base header, three clickable action texts, a
 * formatted hint and a fixed title. Each setter stores a value, sets its dirty bit under the lock
 * and requests a rebind. executeBindings later snapshots and clears those bits, then updates only
 * the views whose bits are set. The three action texts share one click path, which looks up the
 * bound listener at click time. The included header binding is invalidated, checked for pending
 * work, rebound and given the lifecycle owner together with this one.
 */
package com.velrevex.mod.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrevex.common.BR;
import app.ui.index.IndexClickListener;

/**
 * Implements IndexClickCallback so that each IndexClickListener created in the constructor reports
 * back here with its own index.
 */
public class UserActivityFeedbackBindingImpl extends UserActivityFeedbackBinding implements IndexClickListener.IndexClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots: slot 0 is the root, 1 to 6 are the expression-bound views, 7 is
        // the included header, and 8 to 11 are views found only by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The header layout is included under the root view (slot 0), and its binding lands in
        // slot 7.
        sIncludes.setIncludes(0, 
            new String[] {"user_layout_mine_base"},
            new int[] {7},
            new int[] {com.velrevex.mod.user.R.layout.user_layout_mine_base});
        // These views have an id but no binding expression; mapBindings puts them in the listed
        // slots so the base class can hold them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velrevex.mod.user.R.id.tv_tag, 8);
        sViewsWithIds.put(com.velrevex.mod.user.R.id.edt_suggestion, 9);
        sViewsWithIds.put(com.velrevex.mod.user.R.id.tv_title2, 10);
        sViewsWithIds.put(com.velrevex.mod.user.R.id.edt_contact, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final com.velrevex.mod.user.databinding.UserLayoutMineBaseBinding mboundView01;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public UserActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills the twelve-slot array that the
        // next constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public UserActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        // The header is registered as a contained binding, and invalidateAll, hasPendingBindings
        // and executeBindings below also drive it explicitly.
        this.mboundView01 = (com.velrevex.mod.user.databinding.UserLayoutMineBaseBinding) bindings[7];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared on the root and on the expression-bound views; setRootTag then attaches
        // this binding to the root view.
        this.mboundView0.setTag(null);
        this.tvCopy.setTag(null);
        this.tvJoin.setTag(null);
        this.tvSubmit.setTag(null);
        this.hintText.setTag(null);
        this.joinHintText.setTag(null);
        this.feedbackTitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new IndexClickListener(this, 3);
        mCallback1 = new IndexClickListener(this, 1);
        mCallback2 = new IndexClickListener(this, 2);
        // This must run after the fields are assigned because invalidateAll dereferences
        // mboundView01; it replaces the all-ones initial dirty value with the full-rebind bit
        // 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x20 alone makes every guarded block in
                // executeBindings run, either directly (masks 0x21, 0x24, 0x32, 0x30, 0x20) or
                // through bit 0x800, which the 0x32 block derives when showLoading is true.
                mDirtyFlags = 0x20L;
        }
        // The header is invalidated too, so a full rebind also refreshes its own bindings when
        // executeBindingsOn runs.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if either this binding or the included header still has dirty bits.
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
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.showEmpty == variableId) {
            setShowEmpty((Boolean) variable);
        }
        else if (BR.showError == variableId) {
            setShowError((Boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.showLoading == variableId) {
            setShowLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setShowEmpty(@Nullable Boolean ShowEmpty) {
        this.mShowEmpty = ShowEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showEmpty);
        super.requestRebind();
    }
    @Override
    public void setShowError(@Nullable Boolean ShowError) {
        this.mShowError = ShowError;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showError);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Bit 0x8 matches no mask in executeBindings. The listener is read from mClickListener on
        // each click, so a new value takes effect without any view update.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setShowLoading(@Nullable Boolean ShowLoading) {
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showLoading);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the included header so that both bindings share it.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.Boolean showEmpty = mShowEmpty;
        java.lang.Boolean showError = mShowError;
        java.lang.Boolean showLoading = mShowLoading;
        // These defaults stand when a block is skipped; each derived local is written to a view
        // only under the same mask that computed it.
        boolean androidXDatabindingViewDataBindingSafeUnboxShowError = false;
        boolean androidXDatabindingViewDataBindingSafeUnboxShowLoading = false;
        boolean androidXDatabindingViewDataBindingSafeUnboxShowEmpty = false;
        boolean showLoadingAndEmpty = false;
        int androidxDatabindingViewDataBindingCastViewVISIBLEViewGONE = 0;
        java.lang.String stringFormatHintTextGetResourcesGetStringUserStringServiceWechatSTitle11 = null;
        int androidxDatabindingViewDataBindingCastViewVISIBLEViewGONE1 = 0;
        int loadingAndEmptyVisibility = 0;

        // The hint text is rebuilt when the title changes (0x1) or on a full rebind, using the
        // string resource as a format and title as its argument.
        if ((dirtyFlags & 0x21L) != 0) {
                    stringFormatHintTextGetResourcesGetStringUserStringServiceWechatSTitle11 = java.lang.String.format(hintText.getResources().getString(com.velrevex.mod.user.R.string.user_string_service_wechat_s), title);
            }
        // showError drives two views; safeUnbox turns null into false, so a null showError hides
        // both tvJoin and joinHintText.
        if ((dirtyFlags & 0x24L) != 0) {

                androidXDatabindingViewDataBindingSafeUnboxShowError = androidx.databinding.ViewDataBinding.safeUnbox(showError);
            if((dirtyFlags & 0x24L) != 0) {
                if(androidXDatabindingViewDataBindingSafeUnboxShowError) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                androidxDatabindingViewDataBindingCastViewVISIBLEViewGONE = ((androidXDatabindingViewDataBindingSafeUnboxShowError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // Mask 0x32 covers showEmpty, showLoading and a full rebind, because the primary action's
        // visibility depends on both booleans; hint visibility needs only 0x30.
        if ((dirtyFlags & 0x32L) != 0) {

                androidXDatabindingViewDataBindingSafeUnboxShowLoading = androidx.databinding.ViewDataBinding.safeUnbox(showLoading);
            if((dirtyFlags & 0x30L) != 0) {
                if(androidXDatabindingViewDataBindingSafeUnboxShowLoading) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Bit 0x800 marks that showLoading unboxed to true.
            if((dirtyFlags & 0x32L) != 0) {
                if(androidXDatabindingViewDataBindingSafeUnboxShowLoading) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            if((dirtyFlags & 0x30L) != 0) {
                // hintText is shown exactly while showLoading unboxes to true; a null showLoading
                // hides it.
                androidxDatabindingViewDataBindingCastViewVISIBLEViewGONE1 = ((androidXDatabindingViewDataBindingSafeUnboxShowLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Bit 0x800 is set only in the 0x32 block when showLoading is true, so this is the only
        // path on which showEmpty gets unboxed.
        if ((dirtyFlags & 0x800L) != 0) {

                androidXDatabindingViewDataBindingSafeUnboxShowEmpty = androidx.databinding.ViewDataBinding.safeUnbox(showEmpty);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                // showEmpty only counts while showLoading is set
                showLoadingAndEmpty = ((androidXDatabindingViewDataBindingSafeUnboxShowLoading) ? (androidXDatabindingViewDataBindingSafeUnboxShowEmpty) : (false));
            if((dirtyFlags & 0x32L) != 0) {
                if(showLoadingAndEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // Worked cases: showLoading=true with showEmpty=true gives VISIBLE;
                // showLoading=true with showEmpty=null gives GONE through safeUnbox;
                // showLoading=false gives GONE whatever showEmpty holds.
                loadingAndEmptyVisibility = ((showLoadingAndEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Setup that depends on no variable runs only on a full rebind: the header logo and title,
        // the three click callbacks, and the feedback title text.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView01.setLogoVisible(true);
            this.mboundView01.setTitle(getRoot().getResources().getString(com.velrevex.mod.user.R.string.user_string_complaint));
            this.tvCopy.setOnClickListener(mCallback1);
            this.tvJoin.setOnClickListener(mCallback2);
            this.tvSubmit.setOnClickListener(mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedbackTitleText, this.feedbackTitleText.getResources().getString(com.velrevex.mod.user.R.string.user_string_feedback_title1_hw));
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.tvCopy.setVisibility(loadingAndEmptyVisibility);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.tvJoin.setVisibility(androidxDatabindingViewDataBindingCastViewVISIBLEViewGONE);
            this.joinHintText.setVisibility(androidxDatabindingViewDataBindingCastViewVISIBLEViewGONE);
        }
        // hintText's text and its visibility use different masks, so a title change updates only
        // the text and a showLoading change updates only the visibility.
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, stringFormatHintTextGetResourcesGetStringUserStringServiceWechatSTitle11);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.hintText.setVisibility(androidxDatabindingViewDataBindingCastViewVISIBLEViewGONE1);
        }
        // Runs the header's pending bindings in the same pass, so its title and logo appear
        // together with this layout's values.
        executeBindingsOn(mboundView01);
    }

    // click sources 1 to 3 all forward to the bound click listener
    @Override
    public final void onIndexClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1:
            case 2:
            case 3: {
                // The listener is read into a local once, so the null check and the call use the
                // same reference. With no listener set, the click is ignored, and a listener must
                // tell the three views apart by the View it receives.
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    // pending change bits; 0x20 requests a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
