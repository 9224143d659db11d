/*
 * Abstract base for the grid catalog item binding. Its constructor receives three views but keeps
 * none of them, passing only the component, root and field count to ViewDataBinding.
 */
package com.velrevex.mod.course.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CourseItemGridCatalogBinding extends ViewDataBinding {

    public CourseItemGridCatalogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivPlaying
        , android.widget.TextView tvName
        , com.velrevex.common.widget.CourseTagView viewTag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
