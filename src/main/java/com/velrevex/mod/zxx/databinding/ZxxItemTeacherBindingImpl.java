/*
 * Binds one TeacherSimple to a list item: its name fills tvName and its bigimg value goes to
 * loadTeacherPortrait for ivAvatar. setTeacher sets bit 0x1 and requests a rebind, and
 * executeBindings takes the bits under the lock and rereads both fields when that bit or the
 * full-refresh bit 0x2 is set. Nothing is observed, so changes inside an already bound
 * TeacherSimple appear only after another setTeacher or invalidateAll.
 */
package com.velrevex.mod.zxx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrevex.common.BR;
import app.binding.adapters.ImageBindings;

public class ZxxItemTeacherBindingImpl extends ZxxItemTeacherBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // No id-only views: all three views are found by their binding tags and fill indices 0–2
        // of the 3-entry array.
        sViewsWithIds = null;
    }

    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.gcssloop.widget.RCImageView ivAvatar;
    @NonNull
    public final android.widget.TextView tvName;
    /**
     * Bits listed in the flag mapping at the end of the class; invalidateAll replaces the -1
     * initializer with 0x2 before the constructor returns.
     */
    public long mDirtyFlags = -1;

    public ZxxItemTeacherBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ZxxItemTeacherBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivAvatar = (com.gcssloop.widget.RCImageView) bindings[1];
        this.ivAvatar.setTag(null);
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside the single mask 0x3, so it forces both views to refresh.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than teacher; a value of another type fails at the cast.
        if (BR.teacher == variableId) {
            setTeacher((com.velrevex.common.bean.TeacherSimple) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTeacher(@Nullable com.velrevex.common.bean.TeacherSimple Teacher) {
        // Every call marks the item dirty, even with the same object, so rebinding a recycled item
        // refreshes it.
        this.mTeacher = Teacher;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.teacher);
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
        com.velrevex.common.bean.TeacherSimple teacher = mTeacher;
        java.lang.String teacherName = null;
        java.lang.String teacherBigimg = null;

        // 0x3 means a new teacher or a full refresh; a null teacher leaves both values null, and
        // null is then passed to both views.
        if ((dirtyFlags & 0x3L) != 0) {

                if (teacher != null) {
                    // read teacher.name
                    teacherName = teacher.getName();
                    // read teacher.bigimg
                    teacherBigimg = teacher.getBigimg();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                ImageBindings.loadTeacherPortrait(this.ivAvatar, teacherBigimg, true);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, teacherName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): teacher
        flag 1 (0x2L): null
    flag mapping end*/
}
