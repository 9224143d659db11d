/*
 * Declares the typed handle for the logout dialog layout: its close image, the four texts, the
 * title found by id and the bottom panel, fixed at construction, and one bindable click listener
 * whose abstract setter the implementation fills in.
 */
package com.velrevex.mod.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class UserActivityLogoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView exitText;

  @NonNull
  public final TextView logoutText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View bottomView;

  @Bindable
  public View.OnClickListener mOnClick;

  public UserActivityLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage, TextView cancelText, TextView exitText, TextView logoutText,
      TextView titleText, TextView tvTitle, View bottomView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.cancelText = cancelText;
    this.exitText = exitText;
    this.logoutText = logoutText;
    this.titleText = titleText;
    this.tvTitle = tvTitle;
    this.bottomView = bottomView;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);
}
