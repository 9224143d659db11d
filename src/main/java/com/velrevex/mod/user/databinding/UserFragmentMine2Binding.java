/*
 * Holds typed references to the views of one profile-screen layout, and declares the variables
 * that the layout's binding expressions read. A concrete subclass supplies the bodies of the
 * abstract setters. Callers read the final view fields directly and push data through those
 * setters. The view fields are fixed once in the constructor. The @Bindable fields start as null
 * and change only when a setter or a direct write assigns them.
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
import com.velrevex.mod.user.R;
import com.velrevex.mod.user.ui.mine.MineFragmentViewModel;

/**
 * Abstract, so an instance can only come from a subclass that implements every setter declared
 * below.
 */
public abstract class UserFragmentMine2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RCImageView avatarImage;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final LinearLayout favoriteLayout;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final LinearLayout walletLayout;

  @NonNull
  public final LinearLayout serviceLayout;

  @NonNull
  public final XNestedScrollView scrollView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final DrawableTextView orderButton;

  @NonNull
  public final DrawableTextView couponButton;

  @NonNull
  public final DrawableTextView favoriteButton;

  @NonNull
  public final DrawableTextView addressButton;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final DrawableTextView settingsButton;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final DrawableTextView helpButton;

  @NonNull
  public final DrawableTextView aboutButton;

  @NonNull
  public final DrawableTextView logoutButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final LinearLayout llCollections;

  /**
   * Public and non-final, so a direct write is possible, but it does not go through
   * setOnLoginClick, and any work that setter does is skipped.
   */
  @Bindable
  public View.OnClickListener loginClickListener;

  /**
   * Every show flag is a boxed Boolean, so it holds null until assigned. Code reading these flags
   * must handle null as well as true and false.
   */
  @Bindable
  public Boolean showBadge;

  @Bindable
  public Boolean showVip;

  @Bindable
  public Boolean showCoupon;

  @Bindable
  public Boolean showOrder;

  @Bindable
  public Boolean showFavorite;

  @Bindable
  public Boolean showHistory;

  @Bindable
  public Boolean showWallet;

  @Bindable
  public Boolean showService;

  @Bindable
  public Boolean showSettings;

  @Bindable
  public Boolean showMessage;

  @Bindable
  public Boolean showLevel;

  @Bindable
  public Boolean showPoints;

  /**
   * Typed as MineFragmentViewModel, which is a different type from the MineFragmentViewModel2 used
   * by other bindings in this package, so the two cannot be swapped.
   */
  @Bindable
  public MineFragmentViewModel viewModel;

  @Bindable
  public View.OnClickListener userClickListener;

  /**
   * Arguments follow a fixed positional order, and each one is matched to its slot by position,
   * not by name. Adding or moving a view means changing this signature and every call to it
   * together.
   */
  public UserFragmentMine2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View bannerLayout, RCImageView avatarImage, ImageView bannerImage,
      LinearLayout orderLayout, LinearLayout favoriteLayout, LinearLayout historyLayout,
      LinearLayout walletLayout, LinearLayout serviceLayout, RecyclerView quickActionsList,
      XNestedScrollView scrollView, TextView nameText, DrawableTextView orderButton,
      DrawableTextView couponButton, DrawableTextView favoriteButton,
      DrawableTextView addressButton, TextView settingsSection, TextView levelText,
      TextView pointsText, TextView menuSection, TextView aboutSection,
      DrawableTextView settingsButton, TextView versionText, DrawableTextView helpButton,
      DrawableTextView aboutButton, DrawableTextView logoutButton, TextView tipText,
      TextView messageText, View dividerTop, View dividerBottom) {
    // Java requires the super call first. _localFieldCount tells ViewDataBinding how many
    // observable local fields this binding can watch, so it has to match what the implementation
    // registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvExchange = _root.findViewById(R.id.tv_exchange);
    this.llCollections = _root.findViewById(R.id.ll_collections);
    // Each stored argument lands in the field of the same name, so callers get back the exact view
    // instances passed in. @NonNull states that these arguments are never null.
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.bannerImage = bannerImage;
    this.orderLayout = orderLayout;
    this.favoriteLayout = favoriteLayout;
    this.historyLayout = historyLayout;
    this.walletLayout = walletLayout;
    this.serviceLayout = serviceLayout;
    this.scrollView = scrollView;
    this.nameText = nameText;
    this.orderButton = orderButton;
    this.couponButton = couponButton;
    this.favoriteButton = favoriteButton;
    this.addressButton = addressButton;
    this.levelText = levelText;
    this.pointsText = pointsText;
    this.settingsButton = settingsButton;
    this.versionText = versionText;
    this.helpButton = helpButton;
    this.aboutButton = aboutButton;
    this.logoutButton = logoutButton;
    this.messageText = messageText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  /**
   * The method name (setOnLoginClick) differs from the field it pairs with (loginClickListener),
   * which matters when searching for where that field is set. Null is accepted.
   */
  public abstract void setOnLoginClick(@Nullable View.OnClickListener loginClickListener);

  @Nullable
  public View.OnClickListener getOnLoginClick() {
    return loginClickListener;
  }

  /**
   * Returns the field as it stands, so the result is null when showLevel has never been assigned.
   * Callers should not unbox it without checking.
   */
  @Nullable
  public Boolean getShowLevel() {
    return showLevel;
  }

  /**
   * Each show setter takes a nullable Boolean, so null, true and false are three distinct inputs
   * the implementation has to deal with.
   */
  public abstract void setShowBadge(@Nullable Boolean showBadge);

  public abstract void setShowVip(@Nullable Boolean showVip);

  public abstract void setShowCoupon(@Nullable Boolean showCoupon);

  public abstract void setShowOrder(@Nullable Boolean showOrder);

  public abstract void setShowFavorite(@Nullable Boolean showFavorite);

  public abstract void setShowHistory(@Nullable Boolean showHistory);

  public abstract void setShowWallet(@Nullable Boolean showWallet);

  public abstract void setShowService(@Nullable Boolean showService);

  public abstract void setShowSettings(@Nullable Boolean showSettings);

  public abstract void setShowMessage(@Nullable Boolean showMessage);

  public abstract void setShowPoints(@Nullable Boolean showPoints);

  /**
   * Accepts null, which leaves the layout's expressions with no view model to read from.
   */
  public abstract void setViewModel(@Nullable MineFragmentViewModel viewModel);

  /**
   * Pairs with the userClickListener field. Like the login setter, its name does not match the
   * field name.
   */
  public abstract void setOnUserClick(@Nullable View.OnClickListener userClickListener);

  @Nullable
  public View.OnClickListener getOnUserClick() {
    return userClickListener;
  }
}
