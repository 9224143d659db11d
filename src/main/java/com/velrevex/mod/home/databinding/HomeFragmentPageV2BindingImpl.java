/*
 * Binds six layout variables of a home page fragment to its views. Each setter stores its value,
 * sets one bit in mDirtyFlags and asks for a rebind; executeBindings later snapshots and clears
 * those bits under the object lock and updates only the views whose inputs changed. Bit 0x80 marks
 * a full pass, 0x1 the view model's UI-state LiveData, 0x4 isDownScrollTip, 0x8 viewModel, 0x10
 * showBackTop, 0x20 showScrollTip and 0x40 onClick. A click on backTopText goes through mCallback27
 * into onItemClick, which forwards it to the current onClick listener.
 */
package com.velrevex.mod.home.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.velrevex.common.ui.base.mvvm.BaseViewModel;
import com.velrevex.mod.home.R;

import app.binding.adapters.ColorBindings;
import app.binding.adapters.ViewStateBindings;
import app.dialog.state.DialogState;
import com.velrevex.common.BR;
import app.ui.click.listener.ItemClickListener;

/**
 * Implements ItemClickCallback so the listener built in the constructor can call back into
 * onItemClick on this binding.
 */
public class HomeFragmentPageV2BindingImpl extends HomeFragmentPageV2Binding implements ItemClickListener.ItemClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_loading, 8);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.ImageView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback27;

    // standard constructor
    public HomeFragmentPageV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-slot array (indices 0 to 8) from the inflated root, and the
        // second constructor then reads each slot by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public HomeFragmentPageV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the count of observed local fields, matching the single LiveData slot
        // 0 registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (com.velrevex.lib_focushandler.widget.recyclerview.BetterRecyclerView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.rootFrame.setTag(null);
        this.loadingLayout.setTag(null);
        this.llScrollTip.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.recyclerView.setTag(null);
        this.backTopText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first full pass can attach it to backTopText; 1 is the
        // id it is built with.
        mCallback27 = new ItemClickListener(this, 1);

        // Marks a full pass, so the first executeBindings sets every view, including the constant
        // styling guarded by 0x80.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one set by a LiveData change, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them: 0x80 alone is enough because every block
            // in executeBindings includes 0x80 in its mask.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout; a value of the wrong type for a known id fails at the cast.
        boolean variableSet = true;
        if (BR.tabState == variableId) {
            setTabState((DialogState) variable);
        }
        else if (BR.isDownScrollTip == variableId) {
            setIsDownScrollTip((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.velrevex.mod.home.ui.page.PageViewModelV2) variable);
        }
        else if (BR.showBackTop == variableId) {
            setShowBackTop((java.lang.Boolean) variable);
        }
        else if (BR.showScrollTip == variableId) {
            setShowScrollTip((java.lang.Boolean) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTabState(@Nullable DialogState TabState) {
    }
    @Override
    public void setIsDownScrollTip(@Nullable java.lang.Boolean IsDownScrollTip) {
        // Every setter keeps the same order: store the value, set its dirty bit under the lock,
        // notify observers, then schedule a rebind, so the scheduled pass always sees the bit.
        this.mIsDownScrollTip = IsDownScrollTip;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isDownScrollTip);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.velrevex.mod.home.ui.page.PageViewModelV2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setShowBackTop(@Nullable java.lang.Boolean ShowBackTop) {
        this.mShowBackTop = ShowBackTop;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showBackTop);
        super.requestRebind();
    }
    @Override
    public void setShowScrollTip(@Nullable java.lang.Boolean ShowScrollTip) {
        this.mShowScrollTip = ShowScrollTip;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.showScrollTip);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the UI-state LiveData registered in executeBindings; no other field is
        // observed, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTabState((com.velrevex.common.ui.base.mvvm.livedata.UIStateLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTabState(com.velrevex.common.ui.base.mvvm.livedata.UIStateLiveData TabState, int fieldId) {
        // Only a whole-object change marks bit 0x1; returning true tells the framework a rebind is
        // needed, while false ignores the event.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock means a setter running during this pass sets a fresh
        // bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied into locals once, so the whole pass works from one consistent set
        // of values.
        java.lang.Boolean isDownScrollTip = mIsDownScrollTip;
        BaseViewModel viewModel = mViewModel;
        java.lang.Boolean showBackTop = mShowBackTop;
        java.lang.Boolean showScrollTip = mShowScrollTip;
        DialogState tabState = null;

        // hint text and arrow icon depend on the scroll direction
        String tipTextValue = null;
        Drawable tipArrowDrawable = null;
        // Mask 0x84 is a full pass or a change of isDownScrollTip. A null Boolean unboxes to false
        // and so picks the second string and the up arrow; the bits ORed here record which branch
        // was taken.
        if ((dirtyFlags & 0x84L) != 0) {
            boolean isDownScrollTipUnboxed = ViewDataBinding.safeUnbox(isDownScrollTip);
            if (isDownScrollTipUnboxed) {
                dirtyFlags |= 0x8000L | 0x200000L;
            } else {
                dirtyFlags |= 0x4000L | 0x100000L;
            }
            tipTextValue = isDownScrollTipUnboxed ? "往下按可以查看更多哦" : "按【返回键】可以快速回到顶部哦~";
            // The drawable is resolved through AppCompatResources with the ImageView's own
            // context, so that view's theme applies.
            Context arrowContext = this.mboundView4.getContext();
            int arrowRes = isDownScrollTipUnboxed ? R.drawable.home_ic_down : R.drawable.home_ic_up;
            tipArrowDrawable = AppCompatResources.getDrawable(arrowContext, arrowRes);
        }

        int loadingVisibility = 0;
        int errorVisibility = 0;
        // Runs on a full pass, a new viewModel (0x8) or a UI-state change (0x1).
        if ((dirtyFlags & 0x89L) != 0) {
            LiveData<?> uiStateLiveData = null;
            if (viewModel != null) {
                uiStateLiveData = viewModel.getUiState();
            }
            // Registering slot 0 on every such pass moves the observer to the current view model's
            // LiveData, or drops it when viewModel or its LiveData is null.
            updateLiveDataRegistration(0, uiStateLiveData);
            if (uiStateLiveData != null) {
                tabState = (DialogState) uiStateLiveData.getValue();
            }
            // With no view model, no LiveData or a null value the state stays 0. State 6 makes
            // loadingLayout VISIBLE and mboundView6 GONE, state 7 does the reverse, and any other
            // state hides both.
            int state = 0;
            if (tabState != null) {
                state = tabState.getState();
            }
            boolean isLoading = state == 6;
            boolean isError = state == 7;
            dirtyFlags |= isLoading ? 0x800000L : 0x400000L;
            dirtyFlags |= isError ? 0x200L : 0x100L;
            loadingVisibility = isLoading ? View.VISIBLE : View.GONE;
            errorVisibility = isError ? View.VISIBLE : View.GONE;
        }

        boolean showBackTopUnboxed = false;
        // Mask 0xb0 covers a full pass and changes to either showBackTop or showScrollTip, since
        // llScrollTip depends on both.
        if ((dirtyFlags & 0xb0L) != 0) {
            showBackTopUnboxed = ViewDataBinding.safeUnbox(showBackTop);
            dirtyFlags |= showBackTopUnboxed ? 0x2000000L : 0x1000000L;
        }
        boolean showScrollTipUnboxed = false;
        // Mask 0xb4 adds isDownScrollTip, because backTopText depends on all three flags.
        if ((dirtyFlags & 0xb4L) != 0) {
            showScrollTipUnboxed = ViewDataBinding.safeUnbox(showScrollTip);
            dirtyFlags |= showScrollTipUnboxed ? 0x800L : 0x400L;
        }
        // Bit 0x800 is set just above when showScrollTip is true; showBackTop is unboxed again so
        // the AND below has its real value even when only isDownScrollTip changed and the 0xb0
        // block was skipped.
        if ((dirtyFlags & 0x800L) != 0) {
            showBackTopUnboxed = ViewDataBinding.safeUnbox(showBackTop);
            if ((dirtyFlags & 0xb0L) != 0) {
                dirtyFlags |= showBackTopUnboxed ? 0x2000000L : 0x1000000L;
            }
        }
        boolean scrollTipAndBackTop = false;
        if ((dirtyFlags & 0xb4L) != 0) {
            scrollTipAndBackTop = showScrollTipUnboxed && showBackTopUnboxed;
            dirtyFlags |= scrollTipAndBackTop ? 0x20000L : 0x10000L;
        }
        boolean notDownScrollTip = false;
        // isDownScrollTip is needed only once both tip flags are true; otherwise notDownScrollTip
        // stays false.
        if ((dirtyFlags & 0x20000L) != 0) {
            boolean isDownScrollTipUnboxed = ViewDataBinding.safeUnbox(isDownScrollTip);
            if ((dirtyFlags & 0x84L) != 0) {
                if (isDownScrollTipUnboxed) {
                    dirtyFlags |= 0x8000L | 0x200000L;
                } else {
                    dirtyFlags |= 0x4000L | 0x100000L;
                }
            }
            notDownScrollTip = !isDownScrollTipUnboxed;
        }
        boolean backTopWithoutScrollTip = false;
        // Bit 0x2000000 is set only when showBackTop unboxed to true, so showScrollTip matters
        // here only in that case.
        if ((dirtyFlags & 0x2000000L) != 0) {
            backTopWithoutScrollTip = !showScrollTipUnboxed;
        }

        // tip text shows only while scrolling back up with both tips enabled
        int backTopVisibility = 0;
        // Example: showScrollTip true, showBackTop true and isDownScrollTip false give VISIBLE;
        // making isDownScrollTip true, or either flag false or null, gives GONE.
        if ((dirtyFlags & 0xb4L) != 0) {
            if (!scrollTipAndBackTop) {
                notDownScrollTip = false;
            }
            dirtyFlags |= notDownScrollTip ? 0x80000L : 0x40000L;
            backTopVisibility = notDownScrollTip ? View.VISIBLE : View.GONE;
        }
        int scrollTipVisibility = 0;
        // llScrollTip is VISIBLE only when showBackTop is true and showScrollTip is false; nulls
        // count as false, so two nulls hide it.
        if ((dirtyFlags & 0xb0L) != 0) {
            if (!showBackTopUnboxed) {
                backTopWithoutScrollTip = false;
            }
            dirtyFlags |= backTopWithoutScrollTip ? 0x2000L : 0x1000L;
            scrollTipVisibility = backTopWithoutScrollTip ? View.VISIBLE : View.GONE;
        }

        // Inputs here are constant, so they are set only on a full pass. Root focus and touch are
        // turned off when the is_tv boolean resource is true, the recycler view has them turned
        // off, and llScrollTip gets a fixed translucent background with the radius given only in
        // the first corner argument.
        if ((dirtyFlags & 0x80L) != 0) {
            ViewStateBindings.setFocusableAndTouchable(this.rootFrame, !this.rootFrame.getResources().getBoolean(R.bool.is_tv));
            ColorBindings.setBgColor(this.llScrollTip, ColorBindings.toColorInt("#AD222222"));
            ColorBindings.setCornerRadii(this.llScrollTip, this.llScrollTip.getResources().getDimension(R.dimen.qb_px_28), 0.0F, 0.0F, 0.0F, 0.0F);
            ViewStateBindings.setFocusableAndTouchable(this.recyclerView, false);
            // Attached once; a later onClick change needs no rebind here because onItemClick reads
            // mOnClick at click time.
            this.backTopText.setOnClickListener(mCallback27);
        }
        // Views are written only after all values are computed, each under the same mask that
        // computed its value, so unchanged views are left alone.
        if ((dirtyFlags & 0x89L) != 0) {
            this.loadingLayout.setVisibility(loadingVisibility);
            this.mboundView6.setVisibility(errorVisibility);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            this.llScrollTip.setVisibility(scrollTipVisibility);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, tipTextValue);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, tipArrowDrawable);
        }
        if ((dirtyFlags & 0xb4L) != 0) {
            this.backTopText.setVisibility(backTopVisibility);
        }
    }
    /**
     * Reached through mCallback27 when backTopText is clicked; the position argument is not used.
     */
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // mOnClick
        android.view.View.OnClickListener mOnClick = this.mOnClick;
        // mOnClick != null
        boolean mOnClickJavaLangObjectNull = false;



        // A null onClick makes the click a no-op instead of throwing.
        mOnClickJavaLangObjectNull = (mOnClick) != (null);
        if (mOnClickJavaLangObjectNull) {


            mOnClick.onClick(view);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
