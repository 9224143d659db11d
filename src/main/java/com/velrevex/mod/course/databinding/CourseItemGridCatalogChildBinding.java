/*
 * Abstract base for the grid catalog child item binding. Of the four views its constructor
 * receives, it keeps only the ConstraintLayout, in the public rootLayout field; the cover, name
 * and tag views are not stored.
 */
package com.velrevex.mod.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CourseItemGridCatalogChildBinding extends ViewDataBinding {

    public CourseItemGridCatalogChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.gcssloop.widget.RCImageView ivCover
        , android.widget.TextView tvName
        , com.velrevex.common.widget.CourseTagView viewTag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
}
