/*
 * Binds the VIP activation layout to its onClick variable. The constructor maps eight slots,
 * stores the views, tags input and frame with focus strings, attaches four IndexClickListeners and
 * marks the static bindings dirty. Almost all view work happens on that static pass: the
 * listeners, the delete button's visibility and drawable, and the background colours and corner
 * radii. A later setOnClick only sets a dirty bit, because clicks read the current listener
 * through onIndexClick.
 */
package com.velrevex.mod.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.mod.user.R;

import app.binding.adapters.ColorBindings;
import app.binding.adapters.ImageBindings;
import com.velrevex.common.BR;
import app.ui.index.IndexClickListener;

public class UserActivityVipActivationBindingImpl extends UserActivityVipActivationBinding implements IndexClickListener.IndexClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.view.View mboundView2;
    @Nullable
    public final android.view.View.OnClickListener mCallback46;
    @Nullable
    public final android.view.View.OnClickListener mCallback44;
    @Nullable
    public final android.view.View.OnClickListener mCallback45;
    @Nullable
    public final android.view.View.OnClickListener mCallback47;
    /**
     * Bit 0x2 is onClick and 0x4 is the static bindings. Starting at all ones keeps
     * hasPendingBindings true until the constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 6);
        // tv_title and v_bottom are found by id and go into slots 6 and 7. The other slots come
        // from binding tags.
        sViewsWithIds.put(R.id.v_bottom, 7);
    }

    public UserActivityVipActivationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public UserActivityVipActivationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // frame comes from slot 0, the root, and layout comes from slot 1. Slot 2 is a view held
        // only in mboundView2.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.EditText) bindings[3], (android.widget.ImageButton) bindings[5], (android.widget.FrameLayout) bindings[0], (android.widget.TextView) bindings[6], (android.view.View) bindings[7]);
        this.button.setTag(null);
        this.layout.setTag(null);
        // input and frame get the focus_no_scale and focus_ignore strings in place of their
        // binding tags, and the other views are cleared to null.
        this.input.setTag(this.input.getResources().getString(R.string.focus_no_scale));
        this.closeButton.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.frame.setTag(this.frame.getResources().getString(R.string.focus_ignore));
        setRootTag(root);
        // listeners
        mCallback46 = new IndexClickListener(this, 3);
        mCallback44 = new IndexClickListener(this, 1);
        mCallback47 = new IndexClickListener(this, 4);
        mCallback45 = new IndexClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // only the static bindings are dirty
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The viewModel and onClick ids both return true, and any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.velrevex.mod.user.ui.exchange.ExchangeViewModel) variable);
        } else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.velrevex.mod.user.ui.exchange.ExchangeViewModel ViewModel) {
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.onClick = OnClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setOnClick during this pass
        // keeps its bit for the next rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int deleteButtonVisibility = 0;

        // The is_tv flag is read from resources only on the static pass. The visibility it picks
        // for closeButton therefore stays fixed until invalidateAll runs again.
        if ((dirtyFlags & 0x4L) != 0) {
                // read @bool/is_tv
                boolean deleteButtonIsTv = false;
                deleteButtonIsTv = this.closeButton.getResources().getBoolean(R.bool.is_tv);
            if((dirtyFlags & 0x4L) != 0) {
                if(deleteButtonIsTv) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read @bool/is_tv ? View.GONE : View.VISIBLE
                deleteButtonVisibility = ((deleteButtonIsTv ? true : false) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The index map is frame 1, layout 2, button 3 and closeButton 4, and all four
            // indices reach the same onClick.
            this.button.setOnClickListener(mCallback46);
            this.layout.setOnClickListener(mCallback45);
            // The backgrounds and corner radii of input and mboundView2 come from fixed colours
            // and dimension resources, so they are applied once per static pass.
            ColorBindings.setBgColor(this.input, ColorBindings.toColorInt("#FFFFFF"));
            ColorBindings.setCornerRadii(this.input, this.input.getResources().getDimension(R.dimen.qb_px_6), 0.0F, 0.0F, 0.0F, 0.0F);
            this.closeButton.setOnClickListener(mCallback47);
            this.closeButton.setVisibility(deleteButtonVisibility);
            ImageBindings.loadDrawableWithTag(this.closeButton, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.closeButton.getContext(), R.drawable.user_ico_delete), null);
            ColorBindings.setBgColor(this.mboundView2, ColorBindings.toColorInt("#5061E0"));
            ColorBindings.setCornerRadii(this.mboundView2, this.mboundView2.getResources().getDimension(R.dimen.qb_px_14), 0.0F, 0.0F, 0.0F, 0.0F);
            this.frame.setOnClickListener(mCallback44);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onIndexClick(int index, android.view.View callbackArg_0) {
        switch (index) {
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick = this.onClick;

                // When no onClick is set, the click is ignored.
                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick = this.onClick;

                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick = this.onClick;

                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick = this.onClick;

                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
