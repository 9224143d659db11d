/*
 * Abstract base for the preschool grid catalog item binding. Its constructor takes four views but
 * stores only the ConstraintLayout, in the public rootLayout field; the cover, name and tag views
 * are not kept.
 */
package com.velrevex.mod.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CourseItemGridCatalogPreschoolBinding extends ViewDataBinding {

    public CourseItemGridCatalogPreschoolBinding(Object _bindingComponent, View _root, int _localFieldCount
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
