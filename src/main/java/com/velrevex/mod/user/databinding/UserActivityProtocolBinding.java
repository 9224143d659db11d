/*
 * Declares the typed handle for the protocol screen layout: the five protocol tabs, the scroll
 * view and the text it shows, fixed at construction, and one bindable click listener shared by
 * the tabs, whose abstract setter the implementation fills in.
 */
package com.velrevex.mod.user.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class UserActivityProtocolBinding extends ViewDataBinding {
  @NonNull
  public final TextView btChildrenPrivacy;

  @NonNull
  public final TextView btMigration;

  @NonNull
  public final TextView btPrivacy;

  @NonNull
  public final TextView btUserProtocol;

  @NonNull
  public final TextView btVipProtocol;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ScrollView viewScroll;

  @Bindable
  public View.OnClickListener mOnClick;

  public UserActivityProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btChildrenPrivacy, TextView btMigration, TextView btPrivacy, TextView btUserProtocol,
      TextView btVipProtocol, TextView tvContent, ScrollView viewScroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btChildrenPrivacy = btChildrenPrivacy;
    this.btMigration = btMigration;
    this.btPrivacy = btPrivacy;
    this.btUserProtocol = btUserProtocol;
    this.btVipProtocol = btVipProtocol;
    this.tvContent = tvContent;
    this.viewScroll = viewScroll;
  }

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);
}
