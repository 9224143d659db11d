/*
 * Declares the views and bindable values for a layout with an icon, a list and four text items,
 * whose visibility depends on two nullable Boolean flags. The implementation maps primaryVisible
 * to the icon and tvEmpty, and secondaryVisible to the other three texts. One click listener
 * serves every clickable text.
 */
package com.velrevex.mod_practice.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PracticeActivityDelTextbookBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvSelect;

  /**
   * Null is treated as false when bound.
   */
  @Bindable
  public Boolean primaryVisible;

  @Bindable
  public Boolean secondaryVisible;

  @Bindable
  public View.OnClickListener clickListener;

  public PracticeActivityDelTextbookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, RecyclerView recyclerView, TextView tvManage,
      TextView tvEmpty, TextView tvRemove, TextView tvSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.recyclerView = recyclerView;
    this.tvManage = tvManage;
    this.tvEmpty = tvEmpty;
    this.tvRemove = tvRemove;
    this.tvSelect = tvSelect;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; writing the field
   * directly skips that.
   */
  public abstract void setPrimaryVisible(@Nullable Boolean primaryVisible);

  public abstract void setSecondaryVisible(@Nullable Boolean secondaryVisible);

  public abstract void setOnClick(@Nullable View.OnClickListener clickListener);
}
