/*
 * Declares the typed handle for the customer-service screen: the two contact groups, their code
 * images and texts, fixed at construction, and six bindable values (the service text, the two
 * group flags, the official-account code, the service code and the phone number), each with an
 * abstract setter that the implementation fills in.
 */
package com.velrevex.mod.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class UserActivityServiceBinding extends ViewDataBinding {
  @NonNull
  public final Group groupFirst;

  @NonNull
  public final Group groupSecond;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final ImageView ivGzh;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLeft2;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvWx;

  @Bindable
  public String mWechatText;

  @Bindable
  public Boolean mFirstGroupVisible;

  @Bindable
  public Boolean mSecondGroupVisible;

  @Bindable
  public String mTitle;

  @Bindable
  public String mSubtitle;

  @Bindable
  public String mPhoneNumber;

  public UserActivityServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupFirst, Group groupSecond, ImageView imageFour, ImageView ivBg2, ImageView ivGzh,
      TextView tvEmail, TextView tvLeft, TextView tvLeft2, TextView tvPhone, TextView tvWx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupFirst = groupFirst;
    this.groupSecond = groupSecond;
    this.imageFour = imageFour;
    this.ivBg2 = ivBg2;
    this.ivGzh = ivGzh;
    this.tvEmail = tvEmail;
    this.tvLeft = tvLeft;
    this.tvLeft2 = tvLeft2;
    this.tvPhone = tvPhone;
    this.tvWx = tvWx;
  }

  @Nullable
  public String getWechatText() {
    return mWechatText;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  @Nullable
  public String getPhoneNumber() {
    return mPhoneNumber;
  }

  public abstract void setWechatText(@Nullable String wechatText);

  public abstract void setFirstGroupVisible(@Nullable Boolean firstGroupVisible);

  public abstract void setSecondGroupVisible(@Nullable Boolean secondGroupVisible);

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setPhoneNumber(@Nullable String phoneNumber);
}
