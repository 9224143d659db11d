/*
 * Abstract base for the newer grid catalog item binding. It receives the root ConstraintLayout,
 * the name view and the tag view, but keeps only the root, in rootLayout.
 */
package com.velrevex.mod.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CourseItemGridCatalogNewBinding extends ViewDataBinding {

    public CourseItemGridCatalogNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView tvName
        , com.velrevex.common.widget.CourseTagView viewTag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
}
