/*
 * Holds typed references to the views of a profile-screen layout, along with its bindable view
 * model, click listeners, and badge and VIP flags. A caller gets an instance through a subclass,
 * reads the final view fields, and assigns data through the listener setters or the public
 * @Bindable fields. Its field list and constructor signature are the same as
 * UserFragmentMineNewBinding's.
 */
package com.velrevex.mod.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gcssloop.widget.RCImageView;
import com.velrevex.common.widget.XNestedScrollView;
import com.velrevex.common.widget.drawable.DrawableTextView;
import com.velrevex.mod.user.ui.mine.MineFragmentViewModel;

/**
 * Unlike the Mine2 binding, this one keeps no ConstraintLayout root field, so the top layout can
 * only be reached through ViewDataBinding's own root accessor.
 */
public abstract class UserFragmentMineBinding extends ViewDataBinding {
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
  public final DrawableTextView orderButton;

  @NonNull
  public final DrawableTextView couponButton;

  @NonNull
  public final DrawableTextView favoriteButton;

  @NonNull
  public final DrawableTextView addressButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final DrawableTextView settingsButton;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final DrawableTextView helpButton;

  @NonNull
  public final DrawableTextView aboutButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final View dividerTop;

  /**
   * Uses MineFragmentViewModel. No abstract setter is declared for it here, so in this class it
   * can only be assigned directly.
   */
  @Bindable
  public MineFragmentViewModel viewModel;

  @Bindable
  public View.OnClickListener loginClickListener;

  @Bindable
  public View.OnClickListener userClickListener;

  /**
   * Both flags are boxed and start as null. A null flag must be handled separately from false
   * wherever it is read.
   */
  @Bindable
  public Boolean showBadge;

  @Bindable
  public Boolean showVip;

  /**
   * Arguments are taken by position. Many neighbouring parameters share a type, so reordering them
   * still compiles but wires the wrong views into the fields.
   */
  public UserFragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerBottom, RCImageView avatarImage, ImageView bannerImage, LinearLayout orderLayout,
      LinearLayout favoriteLayout, LinearLayout historyLayout, LinearLayout walletLayout,
      LinearLayout serviceLayout, RecyclerView menuList, XNestedScrollView scrollView,
      DrawableTextView orderButton, DrawableTextView couponButton,
      DrawableTextView favoriteButton, DrawableTextView addressButton, TextView menuTitle,
      TextView nameText, TextView levelText, TextView logoutButton, TextView logoutHint,
      DrawableTextView settingsButton, TextView versionText, DrawableTextView helpButton,
      DrawableTextView aboutButton, TextView aboutTitle, TextView messageText, View dividerTop,
      View toastText) {
    // The super call passes the binding component, root view and local field count to
    // ViewDataBinding. Java requires it before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.bannerImage = bannerImage;
    this.orderLayout = orderLayout;
    this.favoriteLayout = favoriteLayout;
    this.historyLayout = historyLayout;
    this.walletLayout = walletLayout;
    this.serviceLayout = serviceLayout;
    this.scrollView = scrollView;
    this.orderButton = orderButton;
    this.couponButton = couponButton;
    this.favoriteButton = favoriteButton;
    this.addressButton = addressButton;
    this.nameText = nameText;
    this.levelText = levelText;
    this.settingsButton = settingsButton;
    this.versionText = versionText;
    this.helpButton = helpButton;
    this.aboutButton = aboutButton;
    this.messageText = messageText;
    this.dividerTop = dividerTop;
  }

  /**
   * Takes a nullable listener. Its name does not match the loginClickListener field it pairs with.
   */
  public abstract void setOnLoginClick(@Nullable View.OnClickListener loginClickListener);

  /**
   * Takes a nullable listener for the userClickListener slot.
   */
  public abstract void setOnUserClick(@Nullable View.OnClickListener userClickListener);
}
