/*
 * Binds the logout dialog layout, whose only variable is one click listener. Only a full rebind
 * (bit 0x2) changes views: it wires four clickable views to IndexClickListener instances, styles
 * tvContent and bottomView, and makes bottomView neither focusable nor touchable. Every click,
 * whatever its source, is forwarded to the listener stored by setOnClick, which is read at click
 * time.
 */
package com.velrevex.mod.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.adapters.ColorBindings;
import app.binding.adapters.ViewStateBindings;
import com.velrevex.common.BR;
import app.ui.index.IndexClickListener;

public class UserActivityLogoutBindingImpl extends UserActivityLogoutBinding implements IndexClickListener.IndexClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; the only view found by id alone is tv_title, which lands
        // in slot 7 of the eight-slot array.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velrevex.mod.user.R.id.tv_title, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public UserActivityLogoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public UserActivityLogoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[2]
            );
        this.ivSelect.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These three texts get string resources as their tags, while the other bound views have
        // their tags cleared to null.
        this.tvContent.setTag(tvContent.getResources().getString(com.velrevex.mod.user.R.string.focus_ignore));
        this.tvLogout.setTag(tvLogout.getResources().getString(com.velrevex.mod.user.R.string.focus_no_scale));
        this.tvProtocol.setTag(tvProtocol.getResources().getString(com.velrevex.mod.user.R.string.focus_no_scale));
        this.tvSelect.setTag(null);
        this.bottomView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new IndexClickListener(this, 2);
        mCallback3 = new IndexClickListener(this, 3);
        mCallback4 = new IndexClickListener(this, 4);
        mCallback1 = new IndexClickListener(this, 1);
        // Replaces the all-ones initial dirty value with the full-rebind bit 0x2, so the first
        // executeBindings wires the listeners and styles.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The listener is accepted under BR.emptyActionListener and stored through setOnClick; any
        // other id returns false.
        if (BR.emptyActionListener == variableId) {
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
            // Bit 0x1 triggers no view change, because executeBindings tests only 0x2; the new
            // listener is still used on the next click because the callback reads mOnClick each
            // time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.emptyActionListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are snapshotted and cleared under the lock, then applied outside it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Everything in this block is constant, so it runs only on a full rebind; a pass caused by
        // setOnClick alone never reaches it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivSelect.setOnClickListener(this.mCallback1);
            // The color string is parsed by ColorBindings.toColorInt on each full rebind and then
            // applied as tvContent's background.
            ColorBindings.setBgColor(tvContent, ColorBindings.toColorInt("#1fffffff"));
            // Two of the radius arguments use the qb_px_24 dimension, and the others are zero.
            ColorBindings.setCornerRadii(this.tvContent, 0, this.tvContent.getResources().getDimension(com.velrevex.mod.user.R.dimen.qb_px_24), this.tvContent.getResources().getDimension(com.velrevex.mod.user.R.dimen.qb_px_24), 0, 0);
            this.tvLogout.setOnClickListener(this.mCallback4);
            this.tvProtocol.setOnClickListener(this.mCallback3);
            this.tvSelect.setOnClickListener(this.mCallback2);
            ViewStateBindings.setFocusableAndTouchable(this.bottomView, (false));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomView, androidx.appcompat.content.res.AppCompatResources.getDrawable(bottomView.getContext(), com.velrevex.mod.user.R.drawable.user_shape_bottom_dialog_white_bg));
        }
    }

    // click sources 1 to 4 all forward to the bound click listener
    @Override
    public final void onIndexClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4: {
                // The listener is copied to a local, so the null check and the call use one
                // reference. With no listener the click is ignored, and the listener must tell the
                // four sources apart by the View passed in.
                android.view.View.OnClickListener mOnClick = this.mOnClick;
                if (mOnClick != null) {
                    mOnClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    // pending change bits; 0x2 requests a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
