/*
 * Abstract binding for the exchange keyboard layout. It exposes the root, the key list and the
 * clear and delete buttons, and holds the bindable ExchangeViewModel. The concrete binding
 * routes the two buttons' clicks to that model.
 */
package com.velrevex.mod.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.common.widget.drawable.DrawableTextView;
import com.velrevex.mod.user.ui.exchange.ExchangeViewModel;

public abstract class UserLayoutExchangeKeyboardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView keyList;

  @NonNull
  public final DrawableTextView clearButton;

  @NonNull
  public final DrawableTextView deleteButton;

  /**
   * May be null, and a click arriving while it is null does nothing.
   */
  @Bindable
  public ExchangeViewModel mViewModel;

  public UserLayoutExchangeKeyboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, RecyclerView keyList,
      DrawableTextView clearButton, DrawableTextView deleteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.keyList = keyList;
    this.clearButton = clearButton;
    this.deleteButton = deleteButton;
  }

  /**
   * The model is stored for the click handlers. No view value is derived from it.
   */
  public abstract void setViewModel(@Nullable ExchangeViewModel viewModel);
}
