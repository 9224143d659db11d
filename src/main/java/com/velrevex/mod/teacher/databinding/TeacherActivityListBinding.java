/*
 * Base for the teacher list screen binding. It keeps the two FocusCenterRecyclerViews found in the
 * layout as final fields and passes the root and local field count to ViewDataBinding.
 */
package com.velrevex.mod.teacher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TeacherActivityListBinding extends ViewDataBinding {
    // views
    @androidx.annotation.NonNull
    public final com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView rvSubject;
    @androidx.annotation.NonNull
    public final com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView rvTeacher;

    /**
     * The implementation passes the views it took from its bindings array, so both lists are set
     * once here and never change.
     */
    public TeacherActivityListBinding(Object bindingComponent, View root, int localFieldCount
        , com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView rvSubject
        , com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView rvTeacher
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rvSubject = rvSubject;
        this.rvTeacher = rvTeacher;
    }
}
