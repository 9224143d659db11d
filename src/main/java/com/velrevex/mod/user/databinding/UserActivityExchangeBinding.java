/*
 * Declares the typed handle for the exchange screen layout. It holds five view references, fixed
 * at construction, and four bindable values: loading, empty, clickListener and title. Each value
 * has an abstract setter, which a concrete subclass implements by storing the value, marking it
 * dirty and scheduling a rebind.
 */
package com.velrevex.mod.user.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView;

public abstract class UserActivityExchangeBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final FocusCenterRecyclerView recyclerView;

  @NonNull
  public final ViewStubProxy keyboardStub;

  /**
   * Read during a binding pass, where it decides, together with empty, whether the content panel
   * is shown. Assigning the field directly sets no dirty bit and schedules no rebind, unlike
   * setLoading.
   */
  @Bindable
  public Boolean loading;

  @Bindable
  public Boolean empty;

  @Bindable
  public View.OnClickListener clickListener;

  @Bindable
  public String title;

  public UserActivityExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, ConstraintLayout rootLayout, EditText inputEdit,
      FocusCenterRecyclerView recyclerView, TextView tvExchange, TextView tvTip,
      ViewStubProxy keyboardStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.rootLayout = rootLayout;
    this.inputEdit = inputEdit;
    this.recyclerView = recyclerView;
    this.keyboardStub = keyboardStub;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  public abstract void setEmpty(@Nullable Boolean empty);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setTitle(@Nullable String title);
}
