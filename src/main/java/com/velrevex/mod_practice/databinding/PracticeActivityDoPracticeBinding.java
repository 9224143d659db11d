/*
 * Declares the views and bindable values for a practice screen. It has a list, four text items and
 * a DrawableTextView timer, plus title, count, subtitle, enabled, a click listener and a
 * PracticeViewModel. Each value has an abstract setter, so the implementing subclass decides which
 * views react when a value changes.
 */
package com.velrevex.mod_practice.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.common.widget.drawable.DrawableTextView;
import com.velrevex.mod_practice.practice.PracticeViewModel;

public abstract class PracticeActivityDoPracticeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final DrawableTextView tvTimer;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrevious;

  @NonNull
  public final TextView tvTotal;

  @Bindable
  public String title;

  /**
   * Boxed, so it may be null before a value is set.
   */
  @Bindable
  public Integer count;

  @Bindable
  public String subtitle;

  /**
   * A nullable Boolean, not a primitive, so code that reads it must handle null.
   */
  @Bindable
  public Boolean enabled;

  @Bindable
  public View.OnClickListener clickListener;

  @Bindable
  public PracticeViewModel viewModel;

  public PracticeActivityDoPracticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView tvCount,
      DrawableTextView tvTimer, TextView tvNext, TextView tvPrevious, TextView tvSlash,
      TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvCount = tvCount;
    this.tvTimer = tvTimer;
    this.tvNext = tvNext;
    this.tvPrevious = tvPrevious;
    this.tvTotal = tvTotal;
  }

  /**
   * The setters are the only way declared here to change a value with notice. Writing a public
   * field directly calls none of them.
   */
  public abstract void setCount(@Nullable Integer count);

  public abstract void setTitle(@Nullable String title);

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setViewModel(@Nullable PracticeViewModel viewModel);

  public abstract void setOnClick(@Nullable View.OnClickListener clickListener);
}
