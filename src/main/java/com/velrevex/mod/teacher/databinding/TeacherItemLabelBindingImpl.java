/*
 * Binds one label TextView from three string variables: background colour, text colour and text.
 * Each setter stores its value, sets its own bit (0x1, 0x2 or 0x4) and requests a rebind, and
 * invalidateAll sets 0x8. executeBindings applies only the parts whose own bit or the full-refresh
 * bit is set, and adds fixed focus and corner settings on a full refresh.
 */
package com.velrevex.mod.teacher.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrevex.mod.teacher.R;

import app.binding.adapters.ColorBindings;
import app.binding.adapters.TextBindings;
import app.binding.adapters.ViewStateBindings;
import com.velrevex.common.BR;

public class TeacherItemLabelBindingImpl extends TeacherItemLabelBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 background colour, 0x2 text colour, 0x4 text, 0x8 full refresh. The field starts
     * at -1 until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public TeacherItemLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // A single slot, because the root view is itself the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public TeacherItemLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[0]
        );
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of masks 0x9, 0xa and 0xc, so a full refresh reapplies all three
                // strings as well as the fixed styling.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id leaves the binding unchanged and returns false.
        boolean variableSet = true;
        if (BR.backgroundColor == variableId) {
            setBackgroundColor((java.lang.String) variable);
        }
        else if (BR.textColor == variableId) {
            setTextColor((java.lang.String) variable);
        }
        else if (BR.text == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackgroundColor(@Nullable java.lang.String BackgroundColor) {
        // The value is stored before its bit is set, so a rebind that sees the bit also reads the
        // new string.
        this.mBackgroundColor = BackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.backgroundColor);
        super.requestRebind();
    }
    @Override
    public void setTextColor(@Nullable java.lang.String TextColor) {
        this.mTextColor = TextColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.textColor);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps a setter call made during the pass from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String backgroundColor = mBackgroundColor;
        java.lang.String textColor = mTextColor;
        java.lang.String Text = mText;

        // Example: calling only setTextColor leaves 0x2, so only the mask 0xa block runs and the
        // background and text stay as they were. The background string goes through
        // ColorBindings.toColorInt on every refresh that matches.
        if ((dirtyFlags & 0x9L) != 0) {
            ColorBindings.setBgColor(this.labelView, ColorBindings.toColorInt(backgroundColor));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            ViewStateBindings.setFocusableAndTouchable(this.labelView, false);
            // Fixed on full refresh only: the label cannot take focus or touch, and the first
            // corner argument is qb_px_14.
            ColorBindings.setCornerRadii(this.labelView, this.labelView.getResources().getDimension(R.dimen.qb_px_14), 0.0F, 0.0F, 0.0F, 0.0F);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextBindings.setTextColorFromString(this.labelView, textColor);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.labelView, Text);
        }
    }
}
