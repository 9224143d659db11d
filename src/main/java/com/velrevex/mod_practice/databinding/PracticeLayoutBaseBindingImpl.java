/*
 * Binds the base header layout: it shows the text passed to setText and, on full invalidation,
 * sets the text view's first margin from the is_tv boolean resource. Bit 0x2 marks a new text and
 * bit 0x4 a full invalidation. An including binding calls setText and then runs this binding
 * within its own pass.
 */
package com.velrevex.mod_practice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.mod_practice.R;

import app.binding.adapters.LayoutMarginBindings;
import app.binding.adapters.ViewStateBindings;
import com.velrevex.common.BR;

/**
 * DataBinding: PracticeLayoutBaseBinding
 */
public class PracticeLayoutBaseBindingImpl extends PracticeLayoutBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no views found only by id, so mapBindings finds both views by
        // their tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public PracticeLayoutBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 the root ConstraintLayout and 1 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public PracticeLayoutBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; setText uses 0x2.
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
        // The title id is routed to setText, so the header text can also be set through
        // setVariable.
        if (BR.tv == variableId) {
            setTv((java.lang.Boolean) variable);
        }
        else if (BR.title == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTv(@Nullable java.lang.Boolean Tv) {
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies with the title id, the same id that setVariable maps to this setter.
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so a setText during the pass schedules another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mText;
        // tv stays false unless bit 0x4 is set, and its only reader below is gated by that same
        // bit.
        boolean tv = false;

        if ((dirtyFlags & 0x4L) != 0) {
                // Read from a resource, so the value follows the device configuration.
                tv = this.textView.getResources().getBoolean(R.bool.is_tv);
                if((dirtyFlags & 0x4L) != 0) {
                    if(tv) {
                            dirtyFlags |= 0x10L;
                    } else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }

        if ((dirtyFlags & 0x4L) != 0) {
                ViewStateBindings.setFocusableAndTouchable(this.constraintLayout, false);
                // Example: where is_tv is true the first margin argument is qb_px_48, otherwise
                // qb_px_91; the other five arguments are null.
                LayoutMarginBindings.applyMargins(this.textView, this.textView.getResources().getDimension(tv ? R.dimen.qb_px_48 : R.dimen.qb_px_91), null, null, null, null, null);
        }
        // Mask 0x6 updates the text on a new title or on a full invalidation, so invalidateAll
        // shows the last stored title again.
        if ((dirtyFlags & 0x6L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, title);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
