/*
 * Declares the views and bindable values of a layout with a list and two text items, and leaves
 * rebinding to a subclass. The three view fields are fixed at construction. The text and
 * clickListener fields are public, but writing them directly skips the dirty marking that the
 * setters do.
 */
package com.velrevex.mod_practice.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PracticeActivityCourseClassCategoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @Bindable
  public String text;

  @Bindable
  public View.OnClickListener clickListener;

  public PracticeActivityCourseClassCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  /**
   * Implementations store the listener and request a rebind. The listener is read when either text
   * item is clicked.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener clickListener);
}
