/*
 * Binds a teacher card layout whose only variable is a click listener. Construction maps eleven
 * views, eight of them by view id, sets their tags, creates one click callback and schedules a
 * full rebind. executeBindings then loads the portrait image and attaches the callback to the view
 * in slot 2. Clicks reach mOnClick through _internalCallbackOnItemClick, so swapping the listener
 * later needs no view update.
 */
package com.velrevex.mod.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrevex.mod.course.R;

import app.binding.adapters.ImageBindings;
import com.velrevex.common.BR;
import app.core.mod.course.generated.callback.ClickCallback;

public class CourseLayoutSingleTeacherBindingImpl extends CourseLayoutSingleTeacherBinding implements ClickCallback.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    /**
     * Bit 0x1 marks a listener change and 0x2 a full rebind; the initial -1 is replaced by
     * invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 3–10 are found by view id; slots 0–2 are the bound views mapBindings finds by
        // their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl_start, 3);
        sViewsWithIds.put(R.id.gl_start2, 4);
        sViewsWithIds.put(R.id.gl_end, 5);
        sViewsWithIds.put(R.id.tv_teacher_name, 6);
        sViewsWithIds.put(R.id.tv_teacher_title, 7);
        sViewsWithIds.put(R.id.tv_teacher_intro, 8);
        sViewsWithIds.put(R.id.tv_course, 9);
        sViewsWithIds.put(R.id.ll_teacher_course, 10);
    }
    public CourseLayoutSingleTeacherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public CourseLayoutSingleTeacherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.gcssloop.widget.RCImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.clSingleTeacher.setTag(null);
        this.ivTeacherProtrait.setTag(null);
        // The view in slot 2 has its tag set to the focus_scale string, while the other bound
        // views have their tags cleared.
        this.tvCourseMore.setTag(tvCourseMore.getResources().getString(R.string.focus_scale));
        setRootTag(root);
        // listeners
        mCallback4 = new ClickCallback(this, 1);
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
        if (BR.clickListener == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // Sets bit 0x1, but executeBindings acts only on 0x2, so this pass changes no views; the
        // callback picks up the new listener at click time.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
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
        // Both steps run only on a full rebind (0x2), so the portrait is not reloaded when the
        // listener changes.
        if ((dirtyFlags & 0x2L) != 0) {
            ImageBindings.loadTeacherPortrait(this.ivTeacherProtrait, null, true);
            this.tvCourseMore.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // OnClick != null
        boolean onClickJavaLangObjectNull = false;
        android.view.View.OnClickListener OnClick = mOnClick;

        // The listener is read once into a local and checked for null; a null listener makes the
        // click do nothing, and sourceId is not consulted because only one callback exists.
        onClickJavaLangObjectNull = (OnClick) != (null);
        if (onClickJavaLangObjectNull) {
            OnClick.onClick(callbackArg_0);
        }
    }
}
