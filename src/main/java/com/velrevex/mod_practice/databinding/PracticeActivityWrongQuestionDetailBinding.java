/*
 * Holds the view references of the wrong-question detail layout: an empty-state group, an image, a
 * focus-handling recycler view, a goto text and a background view, each assigned once by the
 * constructor from views the subclass looks up.
 */
package com.velrevex.mod_practice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * DataBinding: PracticeActivityWrongQuestionDetailBinding
 */
public abstract class PracticeActivityWrongQuestionDetailBinding extends ViewDataBinding {

    // children
    @NonNull
    public final androidx.constraintlayout.widget.Group groupEmpty;
    @NonNull
    public final android.widget.ImageView ivEmpty;
    @NonNull
    public final com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvGoto;
    @NonNull
    public final android.view.View bgView;

    /**
     * The local-field count is handed to ViewDataBinding, which sizes its observer slots from it.
     */
    public PracticeActivityWrongQuestionDetailBinding(Object bindingComponent, View root,
            int mLocalFieldCount, androidx.constraintlayout.widget.Group groupEmpty,
            android.widget.ImageView ivEmpty, com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView recyclerView,
            android.widget.TextView tvGoto, android.widget.TextView tvNone,
            android.view.View bgView) {
        super(bindingComponent, root, mLocalFieldCount);
        this.groupEmpty = groupEmpty;
        this.ivEmpty = ivEmpty;
        this.recyclerView = recyclerView;
        this.tvGoto = tvGoto;
        this.bgView = bgView;
    }

}
