/*
 * Binds a Teacher to a followed-teacher item by loading the avatar image and writing the name and
 * the zhicheng text. It also styles the item container with a translucent background and rounded
 * corners. setTeacher or setVariable raises bit 0x1 and invalidateAll raises bit 0x2.
 * executeBindings clears these bits under a lock, rebinds the teacher views for either bit, and
 * applies the styling only for 0x2.
 */
package com.velrevex.mod.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrevex.mod.user.R;

import app.binding.adapters.ImageBindings;
import app.binding.adapters.ColorBindings;
import com.velrevex.common.BR;

public class UserItemFollowTeacherBindingImpl extends UserItemFollowTeacherBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two guidelines, the mask and the unfollow icon have no expressions, so their ids are
     * mapped to slots 4 to 7. gl_start is at 4 and gl_end at 5, and the constructor passes them in
     * that crossed order to match the base parameters glEnd and glStart.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.gl_start, 4);
        sViewsWithIds.put(R.id.gl_end, 5);
        sViewsWithIds.put(R.id.v_mask, 6);
        sViewsWithIds.put(R.id.iv_un_follow, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;

    public UserItemFollowTeacherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the avatar, the container, two texts and the four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public UserItemFollowTeacherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed as txtName, while slot 0, the root, is stored as mboundView2. The field
        // names therefore do not follow the slot numbers.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.gcssloop.widget.RCImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.ivAvatar.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.txtName.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the container styling appears before any teacher is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns exactly 0x2, which satisfies the 0x3 check and enables the styling step.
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
        // The teacher is accepted under the generic item id, not an id of its own. Any other id
        // returns false.
        if (BR.item == variableId) {
            setTeacher((com.velrevex.common.bean.Teacher) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTeacher(@Nullable com.velrevex.common.bean.Teacher Teacher) {
        this.mTeacher = Teacher;
        synchronized(this) {
            // The flag is set under the lock shared with executeBindings, so an update is never
            // lost between the read and the clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and reset atomically before any view is touched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.String TeacherName = null;
        java.lang.String TeacherBigimg = null;
        com.velrevex.common.bean.Teacher Teacher = mTeacher;
        java.lang.String TeacherZhicheng = null;
        long flag = (dirtyFlags & 0x3L);
        // With a null teacher, all three values stay null, and the avatar and both texts are bound
        // with null.
        if (flag != 0 && Teacher != null) {
            TeacherBigimg = Teacher.getBigimg();
            TeacherZhicheng = Teacher.getZhicheng();
            TeacherName = Teacher.getName();
        }
        if (flag != 0) {
            // The teacher's bigimg URL goes through bindTeacherImg. The last argument is false,
            // matching the call that loads the cover in the collection item.
            ImageBindings.loadTeacherPortrait(this.ivAvatar, TeacherBigimg, false);
            TextViewBindingAdapter.setText(this.mboundView3, TeacherZhicheng);
            TextViewBindingAdapter.setText(this.txtName, TeacherName);
        }
        // The background colour and the qb_px_8 corner on the container do not depend on the
        // teacher, so they are applied only on a full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            ColorBindings.setBgColor(this.mboundView2, ColorBindings.toColorInt("#21ffffff"));
            ColorBindings.setCornerRadii(this.mboundView2, this.mboundView2.getResources().getDimension(R.dimen.qb_px_8), 0f, 0f, 0f, 0f);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
