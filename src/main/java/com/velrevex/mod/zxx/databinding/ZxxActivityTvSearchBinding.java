/*
 * Base type for the older search screen's binding: holds the bindable view model and final
 * references to the views that a subclass takes from its mapBindings array. A subclass implements
 * setViewModel, which has to store mViewModel and schedule a rebind.
 */
package com.velrevex.mod.zxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.mod.zxx.ui.search.TvSearchViewModel;

public abstract class ZxxActivityTvSearchBinding extends ViewDataBinding {
    /**
     * Read by the subclass both during executeBindings and at click time; assign it through
     * setViewModel so the change is marked dirty.
     */
    @Bindable
    public TvSearchViewModel mViewModel;

    public abstract void setViewModel(@Nullable com.velrevex.mod.zxx.ui.search.TvSearchViewModel viewModel);
    @NonNull
    public final com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView rvCourse;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvKey;
    @NonNull
    public final com.velrevex.common.widget.drawable.DrawableTextView clearButton;
    @NonNull
    public final com.velrevex.common.widget.drawable.DrawableTextView deleteButton;
    @NonNull
    public final android.widget.TextView tvHotTitle;
    @NonNull
    public final com.velrevex.common.widget.drawable.DrawableTextView keywordText;
    @NonNull
    public final android.widget.TextView tvCourseTitle;

    /**
     * _localFieldCount sets how many observable slots ViewDataBinding tracks for this binding;
     * ZxxActivityTvSearchBindingImpl passes 2.
     */
    public ZxxActivityTvSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView rvCourse
        , androidx.recyclerview.widget.RecyclerView rvKey
        , com.velrevex.common.widget.drawable.DrawableTextView clearButton
        , com.velrevex.common.widget.drawable.DrawableTextView deleteButton
        , android.widget.TextView tvHotTitle
        , com.velrevex.common.widget.drawable.DrawableTextView keywordText
        , android.widget.TextView tvCourseTitle
        , android.view.View vLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvCourse = rvCourse;
        this.rvKey = rvKey;
        this.clearButton = clearButton;
        this.deleteButton = deleteButton;
        this.tvHotTitle = tvHotTitle;
        this.keywordText = keywordText;
        this.tvCourseTitle = tvCourseTitle;
    }
}
