/*
 * Wires the exchange keyboard's clear and delete buttons to an ExchangeViewModel. Each button
 * gets an IndexClickListener carrying a fixed index, 1 for clear and 2 for delete, which calls
 * back into onIndexClick. The current model is read at click time, so swapping the model needs no
 * re-wiring. The listeners are attached only on a full invalidation, which happens in the
 * constructor.
 */
package com.velrevex.mod.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.mod.user.R;

import com.velrevex.common.BR;
import app.ui.index.IndexClickListener;

public class UserLayoutExchangeKeyboardBindingImpl extends UserLayoutExchangeKeyboardBinding implements IndexClickListener.IndexClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the key list has an id, in slot 3. The buttons take slots 1 and 2 from layout tags,
        // giving an array size of 4.
        sViewsWithIds.put(R.id.rv_key, 3);
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback48;
    @Nullable
    public final android.view.View.OnClickListener mCallback49;

    public UserLayoutExchangeKeyboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public UserLayoutExchangeKeyboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[1]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        // Instead of being cleared, each button's tag is set to a string resource, so any code
        // reading that tag gets this string.
        this.clearButton.setTag(this.clearButton.getResources().getString(R.string.focus_scale));
        this.deleteButton.setTag(this.deleteButton.getResources().getString(R.string.focus_scale));
        setRootTag(root);
        // listeners
        mCallback48 = new IndexClickListener(this, 1);
        mCallback49 = new IndexClickListener(this, 2);
        // Sets 0x2, the only bit that makes executeBindings attach the listeners.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.velrevex.mod.user.ui.exchange.ExchangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velrevex.mod.user.ui.exchange.ExchangeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings, so the pass this triggers writes nothing.
            // The handlers read mViewModel themselves.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
        // The listeners are final fields that capture this binding rather than the model, so
        // attaching them once is enough.
        if ((dirtyFlags & 0x2L) != 0) {

            this.clearButton.setOnClickListener(mCallback48);
            this.deleteButton.setOnClickListener(mCallback49);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onIndexClick(int position, android.view.View view){
        // Index 2 (delete) calls deleteCharacter(false) and index 1 (clear) calls
        // deleteCharacter(true). Any other index, or a null model, does nothing.
        switch(position) {
            case 2: {
                com.velrevex.mod.user.ui.exchange.ExchangeViewModel vm = mViewModel;
                boolean vmIsNotNull = (vm != null);
                if (vmIsNotNull) {
                    vm.deleteCharacter(false);
                }
                break;
            }
            case 1: {
                com.velrevex.mod.user.ui.exchange.ExchangeViewModel vm = mViewModel;
                boolean vmIsNotNull = (vm != null);
                if (vmIsNotNull) {
                    vm.deleteCharacter(true);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
