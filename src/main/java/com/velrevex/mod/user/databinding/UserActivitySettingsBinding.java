/*
 * Declares the typed handle for the settings screen layout: the rows and images the binding
 * implementation drives, fixed at construction, and three bindable values (the view model, the
 * title and the shared click listener). Each value has an abstract setter that the implementation
 * fills in by storing the value, marking it dirty and scheduling a rebind.
 */
package com.velrevex.mod.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.mod.user.ui.setting.SettingsViewModel;

public abstract class UserActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView appNameText;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView codeImage;

  @NonNull
  public final ImageView wxCodeImage;

  @NonNull
  public final ImageView hideSwitchView;

  @NonNull
  public final LinearLayout thirdNumberView;

  @NonNull
  public final LinearLayout firstNumberView;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout nicknameView;

  @NonNull
  public final LinearLayout phoneView;

  @NonNull
  public final LinearLayout llPlayer;

  @NonNull
  public final LinearLayout hideView;

  @NonNull
  public final LinearLayout llSdkList;

  /**
   * This field holds the binding of an included layout rather than a view, so that layout's views
   * are reached through this object.
   */
  @NonNull
  public final UserLayoutMineBaseBinding includeMineBase;

  @NonNull
  public final LinearLayout secondNumberView;

  @NonNull
  public final LinearLayout llUserInfoList;

  @NonNull
  public final LinearLayout llUserRecordManager;

  @NonNull
  public final LinearLayout versionView;

  @NonNull
  public final LinearLayout wechatView;

  @NonNull
  public final LinearLayout llXtsz;

  @NonNull
  public final ScrollView settingsView;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView sectionTitleText;

  @NonNull
  public final TextView codeTipText;

  @NonNull
  public final TextView wxCodeTitleText;

  @NonNull
  public final TextView codeTitleText;

  @NonNull
  public final TextView tvVersionDot;

  /**
   * This is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vFeelback;

  /**
   * The three bindable fields are public and mutable. Assigning one directly only stores the
   * value, and nothing in this class marks it dirty or schedules a rebind for it.
   */
  @Bindable
  public SettingsViewModel viewModel;

  @Bindable
  public String mTitle;

  @Bindable
  public View.OnClickListener onClick;

  /**
   * Callers must pass the views in exactly this order. Most parameters share the type LinearLayout
   * or TextView, so a swapped argument would compile and bind the wrong row.
   */
  public UserActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appNameText, Guideline glTop, ImageView background, ImageView codeImage,
      ImageView wxCodeImage, ImageView hideSwitchView, LinearLayout thirdNumberView,
      LinearLayout firstNumberView, LinearLayout llLogout, LinearLayout nicknameView,
      LinearLayout phoneView, LinearLayout llPlayer, LinearLayout hideView,
      LinearLayout llSdkList, UserLayoutMineBaseBinding includeMineBase,
      LinearLayout secondNumberView, LinearLayout llUserInfoList, LinearLayout llUserRecordManager,
      LinearLayout versionView, LinearLayout wechatView, LinearLayout llXtsz,
      ScrollView settingsView, TextView tvExit, TextView sectionTitleText,
      TextView codeTipText, TextView wxCodeTitleText, TextView codeTitleText,
      TextView tvVersionDot, View vFeelback) {
    // _localFieldCount tells the base class how many observable fields the subclass watches, and
    // it sizes the base class's listener storage.
    super(_bindingComponent, _root, _localFieldCount);
    this.appNameText = appNameText;
    this.glTop = glTop;
    this.background = background;
    this.codeImage = codeImage;
    this.wxCodeImage = wxCodeImage;
    this.hideSwitchView = hideSwitchView;
    this.thirdNumberView = thirdNumberView;
    this.firstNumberView = firstNumberView;
    this.llLogout = llLogout;
    this.nicknameView = nicknameView;
    this.phoneView = phoneView;
    this.llPlayer = llPlayer;
    this.hideView = hideView;
    this.llSdkList = llSdkList;
    // The included binding is stored like the views, so it is also fixed for the binding's
    // lifetime.
    this.includeMineBase = includeMineBase;
    this.secondNumberView = secondNumberView;
    this.llUserInfoList = llUserInfoList;
    this.llUserRecordManager = llUserRecordManager;
    this.versionView = versionView;
    this.wechatView = wechatView;
    this.llXtsz = llXtsz;
    this.settingsView = settingsView;
    this.tvExit = tvExit;
    this.sectionTitleText = sectionTitleText;
    this.codeTipText = codeTipText;
    this.wxCodeTitleText = wxCodeTitleText;
    this.codeTitleText = codeTitleText;
    this.tvVersionDot = tvVersionDot;
    this.vFeelback = vFeelback;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  public abstract void setTitle(@Nullable String title);

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);
}
