/*
 * Abstract binding for the MineEmpty layout. It exposes the action button, empty icon and message
 * text, and four bindable values: an empty-state flag, a title, the button text and a click
 * listener. The concrete binding must implement a setter for each value.
 */
package com.velrevex.mod.user.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class UserLayoutMineEmptyBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView messageText;

  /**
   * Boxed, so it can hold null as well as true or false.
   */
  @Bindable
  public Boolean mShowEmpty;

  @Bindable
  public String mTitle;

  @Bindable
  public String mButtonText;

  /**
   * Nullable, as its setter's annotation allows.
   */
  @Bindable
  public View.OnClickListener mEmptyAction;

  /**
   * The action button and message text under the names the binding implementation uses.
   */
  @NonNull
  public final Button sActionBtn;

  @NonNull
  public final TextView sEmptyMessage;

  /**
   * The variables under the names the binding implementation and the removable layout use: the
   * tip is the action button's text and the message the text above it.
   */
  @Bindable
  public String sEmptyTip;

  @Bindable
  public View.OnClickListener sEmptyAction;

  @Bindable
  public Boolean mEmptyShow;

  @Bindable
  public String mMessage;

  public UserLayoutMineEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ImageView emptyIcon, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.emptyIcon = emptyIcon;
    this.messageText = messageText;
    this.sActionBtn = actionButton;
    this.sEmptyMessage = messageText;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setButtonText(@Nullable String buttonText);

  public abstract void setShowEmpty(@Nullable Boolean showEmpty);

  /**
   * Setters are abstract here, so which views each value reaches is decided entirely by the
   * subclass.
   */
  public abstract void setEmptyAction(@Nullable View.OnClickListener emptyAction);

  public abstract void setEmptyTip(@Nullable String emptyTip);

  public abstract void setEmptyShow(@Nullable Boolean emptyShow);

  public abstract void setEmptyMessage(@Nullable String message);
}
