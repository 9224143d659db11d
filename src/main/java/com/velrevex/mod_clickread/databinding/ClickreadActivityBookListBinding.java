/*
 * Base type for the book list binding. The constructor stores six views as final fields. The three
 * @Bindable fields hold variables whose setters the concrete class supplies, and only mEnabled has
 * a getter here.
 */
package com.velrevex.mod_clickread.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.common.widget.drawable.DrawableTextView;
import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView;

public abstract class ClickreadActivityBookListBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FocusCenterRecyclerView rvBooks;

  @NonNull
  public final DrawableTextView tvBuy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DrawableTextView tvPurchased;

  @NonNull
  public final DrawableTextView tvFilter;

  /**
   * Null until a value is set. getEnabled returns it as is, so callers must handle null.
   */
  @Bindable
  public Boolean mEnabled;

  @Bindable
  public Boolean mSelected;

  @Bindable
  public View.OnClickListener mClickListener;

  public ClickreadActivityBookListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, FocusCenterRecyclerView rvBooks,
      DrawableTextView tvBuy, TextView tvTitle, DrawableTextView tvPurchased,
      DrawableTextView tvFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvBooks = rvBooks;
    this.tvBuy = tvBuy;
    this.tvTitle = tvTitle;
    this.tvPurchased = tvPurchased;
    this.tvFilter = tvFilter;
  }

  /**
   * Declared abstract, so whatever this layout does with the value lives in the concrete class.
   */
  public abstract void setEnabled(@Nullable Boolean Enabled);

  @Nullable
  public Boolean getEnabled() {
    return mEnabled;
  }

  public abstract void setSelected(@Nullable Boolean Selected);

  /**
   * Takes a click listener while the field above is named mClickListener. This class alone does
   * not link the two.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

}
