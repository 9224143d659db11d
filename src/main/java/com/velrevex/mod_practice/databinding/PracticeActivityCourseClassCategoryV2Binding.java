/*
 * Declares the views and bindable values for a category layout with a list and two text items.
 * Both the text and the click listener have abstract setters, so callers can change either one
 * through this type. Each implementation decides how a change reaches the views; writing a public
 * field directly calls no setter.
 */
package com.velrevex.mod_practice.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PracticeActivityCourseClassCategoryV2Binding extends ViewDataBinding {
  @Bindable
  public String text;

  @Bindable
  public View.OnClickListener clickListener;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvWrongList;

  public PracticeActivityCourseClassCategoryV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView tvReport, TextView tvWrongList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvReport = tvReport;
    this.tvWrongList = tvWrongList;
  }

  public abstract void setText(@Nullable String text);

  public abstract void setOnClick(@Nullable View.OnClickListener clickListener);
}
