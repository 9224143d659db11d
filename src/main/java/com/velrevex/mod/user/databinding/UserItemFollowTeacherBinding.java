/*
 * Declares the abstract binding for a followed-teacher item. It holds the bound Teacher and the
 * avatar, unfollow icon, name text and mask views taken from the layout. The generated
 * implementation supplies setTeacher, and it fills mTeacher through that setter or through
 * setVariable before executeBindings reads it.
 */
package com.velrevex.mod.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gcssloop.widget.RCImageView;
import com.velrevex.common.bean.Teacher;

public abstract class UserItemFollowTeacherBinding extends ViewDataBinding {
    @Bindable
    public Teacher mTeacher;
    /**
     * Of the views passed in, only ivAvatar, ivUnFollow, txtName and vMask are stored in fields.
     */
    public UserItemFollowTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline glEnd, Guideline glStart, RCImageView ivAvatar, ImageView ivUnFollow, TextView txtName, View vMask) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivUnFollow = ivUnFollow;
        this.txtName = txtName;
        this.vMask = vMask;
    }
    /**
     * Implementations store the teacher, mark it dirty and request a rebind.
     */
    public abstract void setTeacher(@Nullable Teacher Teacher);
    @NonNull
    public final RCImageView ivAvatar;
    @NonNull
    public final ImageView ivUnFollow;
    @NonNull
    public final TextView txtName;
    @NonNull
    public final View vMask;
}
