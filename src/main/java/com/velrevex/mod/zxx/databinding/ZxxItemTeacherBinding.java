/*
 * Base type for a teacher list item binding: holds the bindable TeacherSimple, whose setter a
 * subclass implements, and passes the observable-slot count on to ViewDataBinding.
 */
package com.velrevex.mod.zxx.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.common.bean.TeacherSimple;

public abstract class ZxxItemTeacherBinding extends ViewDataBinding {
    @Bindable
    public TeacherSimple mTeacher;

    public abstract void setTeacher(@Nullable com.velrevex.common.bean.TeacherSimple teacher);

    public ZxxItemTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
