/*
 * Abstract binding for the VIP activation screen. It keeps non-null references to the button, the
 * inner layout, the input, the delete button and the root frame. It also exposes a bindable
 * onClick, which the subclass setter stores before requesting a rebind.
 */
package com.velrevex.mod.user.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class UserActivityVipActivationBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout frame;

  /**
   * The subclass forwards clicks from the button, layout, closeButton and frame to this listener,
   * reading it at click time.
   */
  @Bindable
  public View.OnClickListener onClick;

  public UserActivityVipActivationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, ConstraintLayout layout, EditText input,
      ImageButton closeButton, FrameLayout frame, TextView tvTitle, View vBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.layout = layout;
    this.input = input;
    this.closeButton = closeButton;
    this.frame = frame;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);
}
