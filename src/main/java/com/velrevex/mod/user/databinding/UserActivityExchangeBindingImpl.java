/*
 * Binds the exchange screen. It maps the inflated views and two included layouts into fields, and
 * keeps a bit set recording which inputs changed so that each binding pass writes only the
 * affected views. Setters and invalidateAll set bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings takes and clears those bits, derives the content panel's
 * visibility from loading and empty, then runs the included and stub bindings. A submit click goes
 * through an IndexClickListener to onIndexClick, which forwards it to whatever clickListener holds
 * at that moment.
 */
package com.velrevex.mod.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.mod.user.R;

import app.binding.adapters.ColorBindings;
import com.velrevex.common.BR;
import app.ui.index.IndexClickListener;

public class UserActivityExchangeBindingImpl extends UserActivityExchangeBinding implements IndexClickListener.IndexClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ten binding slots, matching the count given to mapBindings. Slot 0, the root, includes
        // user_layout_mine_base and user_layout_mine_empty, whose bindings land in slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"user_layout_mine_base", "user_layout_mine_empty"}, new int[]{4, 5},
                new int[]{R.layout.user_layout_mine_base, R.layout.user_layout_mine_empty});
        // Views found by id rather than by binding tag, mapped to slots 6 to 9 of the bindings
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_exchange, 6);
        sViewsWithIds.put(R.id.tv_tip, 7);
        sViewsWithIds.put(R.id.rv, 8);
        sViewsWithIds.put(R.id.vs_keyboard, 9);
    }

    // views
    @Nullable
    public final com.velrevex.mod.user.databinding.UserLayoutMineBaseBinding mboundView41;
    @Nullable
    public final com.velrevex.mod.user.databinding.UserLayoutMineEmptyBinding mboundView51;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    // pending binding flags
    public long mDirtyFlags = -1L;

    public UserActivityExchangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public UserActivityExchangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, so onFieldChange has
        // nothing to report. Slot order: 0 root, 1 button, 2 edit text, 3 panel, 6 and 7 the text
        // views, 8 the list, 9 the keyboard stub.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[2]
            , (com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[9])
            );
        this.submitButton.setTag(null);
        this.rootLayout.setTag(null);
        // The other bound views have their binding tags cleared, but inputEdit keeps the
        // focus_no_scale string resource as its tag.
        this.inputEdit.setTag(inputEdit.getResources().getString(R.string.focus_no_scale));
        this.mboundView41 = (com.velrevex.mod.user.databinding.UserLayoutMineBaseBinding) bindings[4];
        setContainedBinding(this.mboundView41);
        this.mboundView51 = (com.velrevex.mod.user.databinding.UserLayoutMineEmptyBinding) bindings[5];
        setContainedBinding(this.mboundView51);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Ties the stub to this binding, so that once the stub is inflated its binding is run at
        // the end of executeBindings.
        this.keyboardStub.setContainingBinding(this);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexClickListener(this, 1);
        // Must stay after the included bindings are assigned, because invalidateAll calls into
        // both of them. It also replaces the -1 start value of mDirtyFlags with the full-pass bit
        // 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means a full pass. Every mask in executeBindings includes it, so all
                // views are written on the next pass.
                mDirtyFlags = 0x10L;
        }
        mboundView41.invalidateAll();
        mboundView51.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare. A value of the wrong type for a
        // known id fails with ClassCastException.
        boolean variableSet = true;
        if (BR.loading == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (BR.empty == variableId) {
            setEmpty((java.lang.Boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            // Bits are ORed, so several setter calls made before the pass runs are merged into one
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public void setEmpty(@Nullable java.lang.Boolean Empty) {
        this.empty = Empty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.empty);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x4, because the listener is read only when a
            // click arrives in onIndexClick.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
        mboundView51.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so that a setter running while views are being
            // written sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.Boolean loading = this.loading;
        java.lang.Boolean empty = this.empty;
        java.lang.String title = this.title;
        int contentVisibility = 0;
        // Mask 0x13 covers loading, empty or a full pass. Bit 0x40 records that loading unboxed to
        // true, and 0x20 that it was false or null.
        long loadingDirty = dirtyFlags & 0x13L;
        boolean safeUnboxLoading;
        if (loadingDirty != 0L) {
            safeUnboxLoading = ViewDataBinding.safeUnbox(loading);
            if (loadingDirty != 0L) {
                if (safeUnboxLoading) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            safeUnboxLoading = false;
        }
        boolean safeUnboxEmpty;
        // empty is unboxed only when loading is true. Example: loading TRUE and empty TRUE give
        // contentVisibility 0 (VISIBLE). Loading null sets 0x20, skips empty and yields 8 (GONE).
        if ((dirtyFlags & 0x40L) != 0L) {
            safeUnboxEmpty = ViewDataBinding.safeUnbox(empty);
        } else {
            safeUnboxEmpty = false;
        }
        long visibilityDirty = dirtyFlags & 0x13L;
        if (visibilityDirty != 0L) {
            // the content is only shown while both flags are set
            if (!safeUnboxLoading) {
                safeUnboxEmpty = false;
            }
            if (visibilityDirty != 0L) {
                dirtyFlags |= safeUnboxEmpty ? 0x100L : 0x80L;
            }
            if (!safeUnboxEmpty) {
                contentVisibility = 8;
            }
        }
        // Styling that depends on no variable, so it runs only on a full pass. It covers
        // background colours, sizes from dimension resources, the submit click callback and a
        // hidden logo in the included base layout.
        if ((dirtyFlags & 0x10L) != 0) {
            ColorBindings.setBgColor(this.submitButton, ColorBindings.toColorInt("#70BC29"));
            this.submitButton.setOnClickListener(mCallback1);
            Button submitButton = this.submitButton;
            ColorBindings.setCornerRadii(submitButton, submitButton.getResources().getDimension(R.dimen.qb_px_5), 0.0F, 0.0F, 0.0F, 0.0F);
            ColorBindings.setBgColor(this.inputEdit, ColorBindings.toColorInt("#FFFFFF"));
            EditText inputEdit = this.inputEdit;
            ColorBindings.setCornerRadii(inputEdit, inputEdit.getResources().getDimension(R.dimen.qb_px_6), 0.0F, 0.0F, 0.0F, 0.0F);
            mboundView41.setLogoVisible(Boolean.FALSE);
            ColorBindings.setBgColor(this.mboundView3, ColorBindings.toColorInt("#20ffffff"));
            LinearLayout mboundView3 = this.mboundView3;
            ColorBindings.setCornerRadii(mboundView3, mboundView3.getResources().getDimension(R.dimen.qb_px_8), 0.0F, 0.0F, 0.0F, 0.0F);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            mboundView41.setTitle(title);
        }
        // Runs on bit 0x1 or a full pass. The included empty layout receives the loading value
        // here.
        if ((dirtyFlags & 0x11L) != 0) {

                mboundView51.setShowEmpty(loading);
        }
        // When this mask is clear, contentVisibility keeps its default of 0 and is not applied.
        if ((dirtyFlags & 0x13L) != 0) {
            this.mboundView3.setVisibility(contentVisibility);
        }
        // The included bindings run only after title, logo and show-empty have been pushed into
        // them. The stub binding runs only once the stub has been inflated.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView41);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView51);
        if (this.keyboardStub.getBinding() != null) {
            executeBindingsOn(this.keyboardStub.getBinding());
        }
    }

    @Override
    public final void onIndexClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because only callback id 1 exists. A null listener drops the
        // click.
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean clickListenerIsNotNull = (clickListener != null);
        if (clickListenerIsNotNull) {
            clickListener.onClick(callbackArg_0);
        }
    }
}
