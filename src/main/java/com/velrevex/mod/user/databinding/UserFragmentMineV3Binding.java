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
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout menuCollect;

  @NonNull
  public final LinearLayout menuHistory;

  @NonNull
  public final LinearLayout menuOrder;

  @NonNull
  public final LinearLayout menuSetting;

  @NonNull
  public final LinearLayout menuService;

  @NonNull
  public final XNestedScrollView scrollContainer;

  @NonNull
  public final DrawableTextView nameText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final DrawableTextView coinButton;

  @NonNull
  public final DrawableTextView vipButton;

  @NonNull
  public final DrawableTextView courseButton;

  @NonNull
  public final DrawableTextView orderButton;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final DrawableTextView shareButton;

  @NonNull
  public final TextView fansText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final DrawableTextView walletButton;

  @NonNull
  public final DrawableTextView messageButton;

  @NonNull
  public final DrawableTextView settingButton;

  @NonNull
  public final DrawableTextView helpButton;

  @NonNull
  public final DrawableTextView feedbackButton;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView couponText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;


  /**
   * The same views under the names the binding implementation uses; each one is the view held
   * by the field named in its comment.
   */
  @NonNull
  public final ConstraintLayout clContent; // rootLayout

  @NonNull
  public final View profileBackground; // topDivider

  @NonNull
  public final RCImageView ivAvatar; // avatarImage

  @NonNull
  public final TextView tvLogin; // emailText

  @NonNull
  public final TextView tvNickname; // fansText

  @NonNull
  public final TextView tvPhone; // followText

  @NonNull
  public final View vipInfoBackground; // bottomDivider

  @NonNull
  public final ImageView ivVipMark; // logoImage

  @NonNull
  public final TextView tvVipEndTime; // couponText

  @NonNull
  public final TextView tvUpgradeNotice; // balanceText

  @NonNull
  public final LinearLayout llVip; // menuService

  @NonNull
  public final LinearLayout llExchange; // menuOrder

  @NonNull
  public final TextView tvExchange; // levelText

  @NonNull
  public final LinearLayout llCourse; // menuCollect

  @NonNull
  public final LinearLayout llPurchasedCourse; // menuSetting

  @NonNull
  public final LinearLayout llCollect; // menuHistory

  @NonNull
  public final TextView tvExtraTitle; // pointsText

  @NonNull
  public final DrawableTextView tvExtraEntry; // messageButton

  @NonNull
  public final DrawableTextView tvFeatureEntry; // walletButton

  @NonNull
  public final DrawableTextView tvClickRead; // nameText

  @NonNull
  public final DrawableTextView tvMoreHistory; // shareButton

  @NonNull
  public final TextView tvLowerTitle; // cityText

  @NonNull
  public final DrawableTextView tvGradeSelect; // courseButton

  @NonNull
  public final DrawableTextView tvUpperEntry; // coinButton

  @NonNull
  public final DrawableTextView tvMiddleEntry; // feedbackButton

  @NonNull
  public final DrawableTextView tvPairedEntry; // orderButton

  @NonNull
  public final DrawableTextView tvOptionalEntry; // vipButton

  @NonNull
  public final DrawableTextView tvLowerEntry; // settingButton

  @NonNull
  public final DrawableTextView tvSingleEntry; // helpButton

  @NonNull
  public final TextView tvIcp; // phoneText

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
      ConstraintLayout rootLayout, View barCard, RCImageView avatarImage, ImageView logoImage,
      LinearLayout menuContainer, LinearLayout menuCollect, LinearLayout menuHistory,
      LinearLayout menuOrder, LinearLayout menuSetting, LinearLayout menuService,
      RecyclerView menuEntryList, XNestedScrollView scrollContainer, DrawableTextView nameText,
      TextView levelText, DrawableTextView coinButton, DrawableTextView vipButton,
      DrawableTextView courseButton, DrawableTextView orderButton, TextView statsRow,
      TextView phoneText, TextView emailText, TextView citySelector, TextView cityText,
      DrawableTextView shareButton, TextView fansText, TextView followText,
      DrawableTextView walletButton, DrawableTextView messageButton,
      DrawableTextView settingButton, DrawableTextView helpButton,
      DrawableTextView feedbackButton, TextView pointsText, TextView balanceText,
      TextView summaryText, TextView couponText, View topDivider, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.logoImage = logoImage;
    this.menuCollect = menuCollect;
    this.menuHistory = menuHistory;
    this.menuOrder = menuOrder;
    this.menuSetting = menuSetting;
    this.menuService = menuService;
    this.scrollContainer = scrollContainer;
    this.nameText = nameText;
    this.levelText = levelText;
    this.coinButton = coinButton;
    this.vipButton = vipButton;
    this.courseButton = courseButton;
    this.orderButton = orderButton;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.cityText = cityText;
    this.shareButton = shareButton;
    this.fansText = fansText;
    this.followText = followText;
    this.walletButton = walletButton;
    this.messageButton = messageButton;
    this.settingButton = settingButton;
    this.helpButton = helpButton;
    this.feedbackButton = feedbackButton;
    this.pointsText = pointsText;
    this.balanceText = balanceText;
    this.couponText = couponText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.clContent = rootLayout;
    this.profileBackground = topDivider;
    this.ivAvatar = avatarImage;
    this.tvLogin = emailText;
    this.tvNickname = fansText;
    this.tvPhone = followText;
    this.vipInfoBackground = bottomDivider;
    this.ivVipMark = logoImage;
    this.tvVipEndTime = couponText;
    this.tvUpgradeNotice = balanceText;
    this.llVip = menuService;
    this.llExchange = menuOrder;
    this.tvExchange = levelText;
    this.llCourse = menuCollect;
    this.llPurchasedCourse = menuSetting;
    this.llCollect = menuHistory;
    this.tvExtraTitle = pointsText;
    this.tvExtraEntry = messageButton;
    this.tvFeatureEntry = walletButton;
    this.tvClickRead = nameText;
    this.tvMoreHistory = shareButton;
    this.tvLowerTitle = cityText;
    this.tvGradeSelect = courseButton;
    this.tvUpperEntry = coinButton;
    this.tvMiddleEntry = feedbackButton;
    this.tvPairedEntry = orderButton;
    this.tvOptionalEntry = vipButton;
    this.tvLowerEntry = settingButton;
    this.tvSingleEntry = helpButton;
    this.tvIcp = phoneText;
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
