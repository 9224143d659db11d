/*
 * Base for a teacher list item binding. It holds the bound Teacher in a @Bindable field and
 * declares setTeacher for the implementation to fill in.
 */
package com.velrevex.mod.teacher.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.common.bean.Teacher;

public abstract class TeacherItemTecherBinding extends ViewDataBinding {
    @Bindable
    public Teacher mTeacher;

    public TeacherItemTecherBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.Guideline startGuideline
        , androidx.constraintlayout.widget.Guideline middleGuideline
        , androidx.constraintlayout.widget.Guideline endGuideline
        , android.widget.TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
    }
    /**
     * Implementations store the Teacher in mTeacher and schedule a rebind.
     */
    public abstract void setTeacher(@Nullable Teacher Teacher);
}
