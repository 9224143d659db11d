/*
 * Binds practice_activity_wrong_feedback: the root, the remark box, the close icon, the two lists and
 * the submit text; a click on the submit text or the close icon goes to the bound listener.
 */
package com.velrevex.mod_practice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.common.BR;

public class PracticeActivityWrongFeedbackBindingImpl extends PracticeActivityWrongFeedbackBinding {

    /**
     * Both tables are null: the layout includes no other layout and has no views that are found
     * only by id, so mapBindings gets no extra lookup data.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Dirty bits: 0x1 means onClick changed and 0x2 means a full rebind. Starting at -1 sets every
     * bit, so the first executeBindings applies everything.
     */
    public long mDirtyFlags = -1L;

    public PracticeActivityWrongFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots from the inflated root. Slot 0 is the root, and slots 1 to 5
        // go to the superclass in order: remark box, close icon, the two lists, then the submit
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PracticeActivityWrongFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers the layout used to locate these views.
        this.mboundView0.setTag(null);
        this.edtRemark.setTag(null);
        this.ivClose.setTag(null);
        this.rvType.setTag(null);
        this.rvImage.setTag(null);
        this.submitText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits are replaced by the full-rebind
                // bit. The 0x3 mask in executeBindings still covers that bit.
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
        // Only onClick belongs to this layout; any other id returns false, so the caller knows the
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
        // The bit is set under the same lock that executeBindings uses to read and clear the
        // flags. A change made during a pass therefore leaves a fresh bit for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is tracked and a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // Mask 0x3 covers a new onClick or a full rebind. The same listener, possibly null, goes
        // to both the close icon and the submit text; the remark box and the lists get none.
        if ((dirtyFlags & 0x3L) != 0) {
                this.ivClose.setOnClickListener(onClick);
                this.submitText.setOnClickListener(onClick);
        }
    }
}
