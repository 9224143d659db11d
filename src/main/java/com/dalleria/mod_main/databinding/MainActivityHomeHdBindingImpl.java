/*
 * Binds the HD home layout, sends clicks on five buttons to one replaceable listener, and feeds
 * currentProgress into a margin of the navigation list. The constructor maps 13 view slots, builds
 * a ClickListenerHost for each button and marks everything dirty. Setters record a dirty bit under
 * a lock and request a rebind, and executeBindings then applies only the work those bits call for.
 * Clicks go through handleClick, which reads the current listener each time.
 */
package com.dalleria.mod_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalleria.mod_main.R;

import app.binding.adapters.LayoutMarginBindings;
import com.velrevex.common.BR;
import app.base.binding.generated.callback.ClickListenerHost;

public class MainActivityHomeHdBindingImpl extends MainActivityHomeHdBinding implements ClickListenerHost.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 7 to 12, after the root at 0, navRecycler at 1 and the
        // buttons at 2 to 6.
        sViewsWithIds.put(R.id.vp, 7);
        sViewsWithIds.put(R.id.v_mask1, 8);
        sViewsWithIds.put(R.id.v_mask2, 9);
        sViewsWithIds.put(R.id.iv_logo, 10);
        sViewsWithIds.put(R.id.v_mask3, 11);
        sViewsWithIds.put(R.id.gl_nav, 12);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;

    public MainActivityHomeHdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indices 0 to 12 as listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public MainActivityHomeHdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here is Record 2, History 3, Help 4, Update 5 and Vip 6; each button's
        // callback id is its slot minus one, for example History at slot 3 uses mCallback2.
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
        // Each button's tag is overwritten with the focus_ignore string resource once the bindings
        // array has been built.
        this.btnHistory.setTag(btnHistory.getResources().getString(R.string.focus_ignore));
        this.btnRecord.setTag(btnRecord.getResources().getString(R.string.focus_ignore));
        this.btnVip.setTag(btnVip.getResources().getString(R.string.focus_ignore));
        this.btnUpdate.setTag(btnUpdate.getResources().getString(R.string.focus_ignore));
        this.btnHelp.setTag(btnHelp.getResources().getString(R.string.focus_ignore));
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // navRecycler is cleared like the root because its tag was only used for lookup; its
        // margin is set later in executeBindings.
        this.navRecycler.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListenerHost(this, 2);
        mCallback3 = new ClickListenerHost(this, 3);
        mCallback1 = new ClickListenerHost(this, 1);
        mCallback4 = new ClickListenerHost(this, 4);
        mCallback5 = new ClickListenerHost(this, 5);
        // Called last, so the callbacks and view fields exist before the first executeBindings
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the "rebind everything" bit; it replaces any other bits.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Ids are compared in order; an unknown id leaves variableSet false and changes
            // nothing.
            if (BR.navOnTop == variableId) {
                setNavOnTop((Boolean) variable);
            }
            else if (BR.onClick == variableId) {
                setOnClick((android.view.View.OnClickListener) variable);
            }
            else if (BR.currentProgress == variableId) {
                setCurrentProgress((Float) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setNavOnTop(@Nullable Boolean NavOnTop) {
        // Stores the value only; no dirty bit, notification or rebind happens here.
        this.mNavOnTop = NavOnTop;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // The onClick bit does not drive any block in executeBindings; handleClick reads the
            // new listener directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    public void setCurrentProgress(@Nullable java.lang.Float CurrentProgress) {
        this.mCurrentProgress = CurrentProgress;
        synchronized(this) {
            // Sets 0x4, which the 0xc mask in executeBindings tests, so the margin is applied
            // again on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.currentProgress);
        super.requestRebind();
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
        // The field is read after the flags are snapshotted, so it reflects the latest
        // setCurrentProgress.
        java.lang.Float currentProgress = mCurrentProgress;
        // Click hosts are attached only on a full rebind, as set by invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnHistory.setOnClickListener(mCallback2);
            this.btnRecord.setOnClickListener(mCallback1);
            this.btnVip.setOnClickListener(mCallback5);
            this.btnUpdate.setOnClickListener(mCallback4);
            this.btnHelp.setOnClickListener(mCallback3);
        }
        // 0xc is 0x8 plus 0x4, so this runs on a full rebind or after setCurrentProgress; after
        // setOnClick alone (0x2) it is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            // Only the fifth margin argument is given; it receives currentProgress, which may be
            // null, and every other argument is null.
            LayoutMarginBindings.applyMargins(this.navRecycler, null, null, null, currentProgress, null, null);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // The listener is read again in each case, so a null listener makes a click do nothing,
        // and a listener swapped after binding is still used.
        android.view.View.OnClickListener onClickListener = this.mOnClick;
        switch(sourceId) {
            case 1: {
                boolean OnClickBoolean0 = false;
                onClickListener = this.mOnClick;
                OnClickBoolean0 = (onClickListener != null);
                if (OnClickBoolean0) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                boolean OnClickBoolean1 = false;
                onClickListener = this.mOnClick;
                OnClickBoolean1 = (onClickListener != null);
                if (OnClickBoolean1) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                boolean OnClickBoolean2 = false;
                onClickListener = this.mOnClick;
                OnClickBoolean2 = (onClickListener != null);
                if (OnClickBoolean2) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                boolean OnClickBoolean3 = false;
                onClickListener = this.mOnClick;
                OnClickBoolean3 = (onClickListener != null);
                if (OnClickBoolean3) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Case 5 comes from mCallback5, which is attached to btnVip.
            case 5: {
                boolean OnClickBoolean4 = false;
                onClickListener = this.mOnClick;
                OnClickBoolean4 = (onClickListener != null);
                if (OnClickBoolean4) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flags: 0x2L onClick, 0x4L currentProgress, 0x8L rebind everything
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
