/*
 * Binds a title string onto one text view inside a ConstraintLayout root. On a full rebind it also
 * makes the root neither focusable nor touchable and sets a title margin chosen by the is_tv
 * boolean resource. setText records a dirty bit under the instance lock and requests a rebind.
 * executeBindings later takes and clears the bits and applies only the parts they select.
 */
package com.velrevex.mod_clickread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrevex.mod_clickread.R;

import com.velrevex.common.BR;
import app.binding.adapters.LayoutMarginBindings;
import app.binding.adapters.ViewStateBindings;

public class ClickreadLayoutBaseBindingImpl extends ClickreadLayoutBaseBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ClickreadLayoutBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots: slot 0 is the root layout and slot 1 the text view handed
        // to the parent as tvTitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ClickreadLayoutBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Starting with the full-rebind bit makes the first executeBindings apply the root state,
        // the margin and the current text together.
        invalidateAll();
    }

    // Dirty bits: 0x2 = text changed, 0x4 = full rebind.
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        // Unknown ids return false, and a value of the wrong type for a known id throws
        // ClassCastException from the cast.
        if (BR.flag == variableId) {
            setFlag((java.lang.Boolean) variable);
        }
        else if (BR.text == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFlag(@Nullable java.lang.Boolean Flag) {
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {

        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step, so a setText arriving later in this
        // method sets its bit again and requests another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;
        boolean is_tv=false;

        if ((dirtyFlags & 0x4L) != 0) {
            // is_tv is read only on a full rebind; when only the text bit is set it stays false
            // and is not used.
            is_tv = this.tvTitle.getResources().getBoolean(R.bool.is_tv);if((dirtyFlags & 0x4L) != 0) {
                if(is_tv) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {
            ViewStateBindings.setFocusableAndTouchable(this.mboundView0, false);
            // Only the first margin argument is given: qb_px_48 when is_tv is true, otherwise
            // qb_px_91. The other five are null.
            LayoutMarginBindings.applyMargins(this.tvTitle,this.tvTitle.getResources().getDimension(is_tv ? R.dimen.qb_px_48 : R.dimen.qb_px_91),(java.lang.Float) null,(java.lang.Float) null,(java.lang.Float) null,(java.lang.Float) null,(java.lang.Float) null);
        }
        // Mask 0x6 covers both the text bit and the full-rebind bit. For example, a later setText
        // leaves 0x2, so the text is applied and the margin block above is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, text);
        }
    }
}
