/*
 * Declares the abstract data-binding type for a "mine" screen layout. It exposes the layout's
 * views as final fields and holds four bindable variables: a MineFragmentViewModel2, two click
 * listeners and a nullable login flag. A concrete subclass must supply the four setters. The views
 * are passed in once through the constructor and never change afterwards, so code holding the
 * binding reaches them directly without looking them up.
 */
package com.velrevex.mod.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gcssloop.widget.RCImageView;
import com.velrevex.common.widget.XNestedScrollView;
import com.velrevex.common.widget.drawable.DrawableTextView;
import com.velrevex.mod.user.ui.mine.MineFragmentViewModel2;

public abstract class UserFragmentMineV3Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RCImageView avatarImage;

  @NonNull
  public final ImageView ivVipMark;

  @NonNull
  public final LinearLayout llBuyRecord;

  @NonNull
  public final LinearLayout llCollections;

  @NonNull
  public final LinearLayout llExchange;

  @NonNull
  public final LinearLayout llPurchasedCourse;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final XNestedScrollView scrollContainer;

  @NonNull
  public final DrawableTextView tvClickRead;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final DrawableTextView tvEye;

  @NonNull
  public final DrawableTextView tvGzh;

  @NonNull
  public final DrawableTextView tvGradeSelect;

  @NonNull
  public final DrawableTextView tvPrivacy2;

  @NonNull
  public final TextView tvIcp;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final DrawableTextView tvMoreHistory;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final DrawableTextView tvPhotoQuestion;

  @NonNull
  public final DrawableTextView tvPractice;

  @NonNull
  public final DrawableTextView tvSetting;

  @NonNull
  public final DrawableTextView tvPrivacy;

  @NonNull
  public final DrawableTextView tvFeedback;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvUpgradeNotice;

  @NonNull
  public final TextView tvVipEndTime;

  @NonNull
  public final View profileBackground;

  @NonNull
  public final View vipInfoBackground;


  /**
   * The same views under the names the binding implementation uses; each one is the view held
   * by the field named in its comment.
   */
  @NonNull
  public final ConstraintLayout clContent; // rootLayout

  @NonNull
  public final RCImageView ivAvatar; // avatarImage

  @Bindable
  public MineFragmentViewModel2 mViewModel;

  @Bindable
  public View.OnClickListener mOnLoginClick;

  @Bindable
  public View.OnClickListener mOnUserClick;

  /**
   * Boxed Boolean, so it has three states: null until setLoggedIn is called, then true or false.
   */
  @Bindable
  public Boolean mLoggedIn;

  /**
   * Takes the binding component, the root view and the count of locally observed fields for the
   * base class, then every view of the layout by position. Many arguments share a type (five
   * LinearLayout menus in a row, several DrawableTextViews), so a swapped argument still compiles
   * but stores the wrong view in a field.
   */
  public UserFragmentMineV3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View glBottom, RCImageView avatarImage, ImageView ivVipMark,
      LinearLayout llAccount, LinearLayout llBuyRecord, LinearLayout llCollections,
      LinearLayout llExchange, LinearLayout llPurchasedCourse, LinearLayout llVip,
      RecyclerView rvHistory, XNestedScrollView scrollContainer, DrawableTextView tvClickRead,
      TextView tvExchange, DrawableTextView tvEye, DrawableTextView tvGzh,
      DrawableTextView tvGradeSelect, DrawableTextView tvPrivacy2, TextView tvHistory,
      TextView tvIcp, TextView tvLogin, TextView tvLoginText, TextView tvSubTitle,
      DrawableTextView tvMoreHistory, TextView tvNickname, TextView tvPhone,
      DrawableTextView tvPhotoQuestion, DrawableTextView tvPractice,
      DrawableTextView tvSetting, DrawableTextView tvPrivacy,
      DrawableTextView tvFeedback, TextView tvTitle2, TextView tvUpgradeNotice,
      TextView tvVip, TextView tvVipEndTime, View profileBackground, View vipInfoBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.ivVipMark = ivVipMark;
    this.llBuyRecord = llBuyRecord;
    this.llCollections = llCollections;
    this.llExchange = llExchange;
    this.llPurchasedCourse = llPurchasedCourse;
    this.llVip = llVip;
    this.scrollContainer = scrollContainer;
    this.tvClickRead = tvClickRead;
    this.tvExchange = tvExchange;
    this.tvEye = tvEye;
    this.tvGzh = tvGzh;
    this.tvGradeSelect = tvGradeSelect;
    this.tvPrivacy2 = tvPrivacy2;
    this.tvIcp = tvIcp;
    this.tvLogin = tvLogin;
    this.tvSubTitle = tvSubTitle;
    this.tvMoreHistory = tvMoreHistory;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvPhotoQuestion = tvPhotoQuestion;
    this.tvPractice = tvPractice;
    this.tvSetting = tvSetting;
    this.tvPrivacy = tvPrivacy;
    this.tvFeedback = tvFeedback;
    this.tvTitle2 = tvTitle2;
    this.tvUpgradeNotice = tvUpgradeNotice;
    this.tvVipEndTime = tvVipEndTime;
    this.profileBackground = profileBackground;
    this.vipInfoBackground = vipInfoBackground;
    this.clContent = rootLayout;
    this.ivAvatar = avatarImage;
  }

  /**
   * The setters are abstract so each concrete binding decides how a new value reaches the views;
   * all four accept null.
   */
  public abstract void setViewModel(@Nullable MineFragmentViewModel2 viewModel);

  public abstract void setOnLoginClick(@Nullable View.OnClickListener onLoginClick);

  public abstract void setOnUserClick(@Nullable View.OnClickListener onUserClick);

  public abstract void setLoggedIn(@Nullable Boolean loggedIn);

  @Nullable
  public MineFragmentViewModel2 getViewModel() {
    return mViewModel;
  }

  @Nullable
  public View.OnClickListener getOnLoginClick() {
    return mOnLoginClick;
  }

  @Nullable
  public View.OnClickListener getOnUserClick() {
    return mOnUserClick;
  }

  /**
   * Returns the raw field, so callers must handle null before unboxing: `if (getLoggedIn())`
   * throws NullPointerException while the flag is unset.
   */
  @Nullable
  public Boolean getLoggedIn() {
    return mLoggedIn;
  }
}
