/*
 * Abstract binding for a subject screen with a mask ConstraintLayout and two focus-handling lists;
 * the subclass finds the views and passes them to the constructor. The bound values (view model,
 * loading and selectable flags, ratio and span count) live in public boxed @Bindable fields
 * written by the subclass setters, so each can be null before it is first set.
 */
package com.velrevex.mod.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.lib_focushandler.widget.recyclerview.BetterRecyclerView;
import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView;
import com.velrevex.mod.course.ui.subject.SubjectViewModel;

public abstract class CourseActivitySubjectBinding extends ViewDataBinding {
  @Bindable public SubjectViewModel mViewModel;
  @Bindable public Boolean mLoading;
  @Bindable public Boolean mSelectable;
  @Bindable public Float mRatio;
  @Bindable public Integer mSpanCount;

  @NonNull
  public final ConstraintLayout mask;

  @NonNull
  public final BetterRecyclerView rvCourse;

  @NonNull
  public final FocusCenterRecyclerView rvTag;

  public CourseActivitySubjectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout mask, BetterRecyclerView rvCourse,
      FocusCenterRecyclerView rvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mask = mask;
    this.rvCourse = rvCourse;
    this.rvTag = rvTag;
  }

  public abstract void setViewModel(@Nullable SubjectViewModel viewModel);

  public abstract void setSpanCount(@Nullable Integer spanCount);

  /**
   * Returns the stored Integer as is, which is null while no value has been assigned.
   */
  @Nullable
  public Integer getSpanCount() {
    return mSpanCount;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  public abstract void setSelectable(@Nullable Boolean selectable);

  public abstract void setRatio(@Nullable Float ratio);
}
