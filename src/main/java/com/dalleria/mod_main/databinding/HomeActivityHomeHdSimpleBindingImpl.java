/*
 * Binds the simple HD home layout to its view fields and sends clicks on all four buttons to a
 * single replaceable listener. The constructor looks up the views once through mapBindings and
 * builds one ClickListenerHost per button. It then marks everything dirty so that the first
 * executeBindings pass attaches those hosts. Each host calls back into handleClick with its own
 * id, and handleClick reads mOnClick at click time. Because of that, changing the listener later
 * never needs the buttons' listeners to be attached again.
 */
package com.dalleria.mod_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalleria.mod_main.R;

import com.velrevex.common.BR;
import app.base.binding.generated.callback.ClickListenerHost;

public class HomeActivityHomeHdSimpleBindingImpl extends HomeActivityHomeHdSimpleBinding implements ClickListenerHost.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id get slots 5 to 10 of the bindings array; slots 0 to 4 hold
        // the root and the four buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp, 5);
        sViewsWithIds.put(R.id.v_mask1, 6);
        sViewsWithIds.put(R.id.v_mask2, 7);
        sViewsWithIds.put(R.id.rv_nav, 8);
        sViewsWithIds.put(R.id.gl_nav, 9);
        sViewsWithIds.put(R.id.iv_logo_right, 10);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public HomeActivityHomeHdSimpleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots, one more than the highest index (10) used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public HomeActivityHomeHdSimpleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices fix which view lands in which field: History is 1, Update 2, Vip 3 and
        // Record 4, and these match the callback ids wired in executeBindings.
        super(bindingComponent, root, 0
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[1]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[4]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[3]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (com.velrevex.common.widget.LogoView) bindings[10]
            , (com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView) bindings[8]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // Each button's tag is overwritten with the focus_ignore string resource once mapBindings
        // no longer needs it.
        this.btnHistory.setTag(btnHistory.getResources().getString(R.string.focus_ignore));
        this.btnRecord.setTag(btnRecord.getResources().getString(R.string.focus_ignore));
        this.btnVip.setTag(btnVip.getResources().getString(R.string.focus_ignore));
        this.btnUpdate.setTag(btnUpdate.getResources().getString(R.string.focus_ignore));
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's lookup tag is cleared after use, and setRootTag then attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickListenerHost(this, 4);
        mCallback2 = new ClickListenerHost(this, 2);
        mCallback3 = new ClickListenerHost(this, 3);
        mCallback1 = new ClickListenerHost(this, 1);
        // Called last, so the callback fields are assigned before the first rebind can read them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, the "rebind everything" flag, which discards the
                // all-ones value the field starts with.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that setters and executeBindings use, so the check sees
            // their latest writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only onClick is known here; any other id returns false so the caller can tell the
        // variable was not taken.
        if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Sets the onClick bit; executeBindings only acts on 0x2, because the new listener is
            // picked up by handleClick directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change made during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind; for example, after setOnClick alone the
        // flags are 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnHistory.setOnClickListener(mCallback1);
            this.btnRecord.setOnClickListener(mCallback4);
            this.btnVip.setOnClickListener(mCallback3);
            this.btnUpdate.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // mOnClick is read again inside each case, so a listener set after binding is still used
        // and a null listener makes the click do nothing.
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
        }
    }
    // dirty flags: 0x1L onClick, 0x2L rebind everything
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
