/*
 * Declares the typed handle for the protocol list screen: its two protocol buttons, the scroll
 * view and the text it shows, fixed at construction, and one bindable click listener shared by
 * the buttons, whose abstract setter the implementation fills in.
 */
package com.velrevex.mod.user.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class UserActivityProtocolDescListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSdkList;

  @NonNull
  public final TextView tvUserInfoList;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ScrollView viewScroll;

  @Bindable
  public View.OnClickListener mOnClick;

  public UserActivityProtocolDescListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvSdkList, TextView tvUserInfoList, TextView tvContent,
      ScrollView viewScroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSdkList = tvSdkList;
    this.tvUserInfoList = tvUserInfoList;
    this.tvContent = tvContent;
    this.viewScroll = viewScroll;
  }

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);
}
