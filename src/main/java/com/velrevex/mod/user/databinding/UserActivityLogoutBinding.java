/*
 * Declares the typed handle for the logout dialog layout: its agreement tick, the four texts, the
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
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View bottomView;

  @Bindable
  public View.OnClickListener mOnClick;

  public UserActivityLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelect, TextView tvContent, TextView tvLogout, TextView tvProtocol,
      TextView tvSelect, TextView tvTitle, View bottomView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.tvContent = tvContent;
    this.tvLogout = tvLogout;
    this.tvProtocol = tvProtocol;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
    this.bottomView = bottomView;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);
}
