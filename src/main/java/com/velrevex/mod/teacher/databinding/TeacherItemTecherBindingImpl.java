/*
 * Binds one teacher list item: the bound Teacher's name into the item's text view.
 */
package com.velrevex.mod.teacher.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrevex.common.BR;
import com.velrevex.common.bean.Teacher;

/**
 * Each list item gets its own instance, and the only view it writes is the one text view. Every
 * teacher change, or a full rebind, rewrites that view's text.
 */
public class TeacherItemTecherBindingImpl extends TeacherItemTecherBinding {

    /**
     * Both tables are null. The layout includes no other layouts and looks up no view by id, so
     * mapBindings places views only by their binding tags.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    // 0x1 teacher, 0x2 full refresh
    public long mDirtyFlags = -1L;
    /**
     * This text view is also passed to the base constructor. It is the only view whose content
     * this binding sets.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView1;

    public TeacherItemTecherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills an array of two slots. Slot 0 holds the root and slot 1 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public TeacherItemTecherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, null, null, null, (android.widget.TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        mboundView1 = (android.widget.TextView) bindings[1];
        mboundView1.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones start value of mDirtyFlags with 0x2, so the first
        // pass writes the name even if no teacher has been set yet.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A matching id casts the value to Teacher, so a value of another type throws
        // ClassCastException. Any other id returns false to report that the variable is not part
        // of this layout.
        if (BR.teacher == variableId) {
            setTeacher((Teacher) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTeacher(@Nullable Teacher Teacher) {
        this.mTeacher = Teacher;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses. A change made while a
            // pass runs is therefore kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.teacher);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields (the count is 0 in the constructor), so there is nothing
        // to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step. A setter that runs after this
            // point sets its bit again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Teacher teacher = mTeacher;
        // Mask 0x3 covers both bits: after setTeacher the flags are 0x1, after invalidateAll they
        // are 0x2, and either way the text is written. A null teacher writes null text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, teacher != null ? teacher.getName() : null);
        }
    }
}
