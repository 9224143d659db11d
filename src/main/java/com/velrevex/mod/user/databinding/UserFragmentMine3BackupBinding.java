/*
 * Holds typed references to the views of a profile-screen layout backed by MineFragmentViewModel2.
 * It declares the bindable click listeners, show flags and view model that the layout reads.
 * Callers reach the views through the final fields. Only the two listener setters are declared
 * abstract here. The flags and the view model are public @Bindable fields, and within this class
 * they can only be assigned directly.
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

/**
 * Abstract, so a subclass must implement the two listener setters before the binding can be
 * created.
 */
public abstract class UserFragmentMine3BackupBinding extends ViewDataBinding {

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

  /**
   * messageButton and messageText are separate fields of different types, a DrawableTextView and a
   * plain TextView, so code touching the message area must pick the right one.
   */
  @NonNull
  public final DrawableTextView messageButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * Listener fields start as null and stay that way until setOnLoginClick or setOnUserClick, or a
   * direct write, assigns them.
   */
  @Bindable
  public View.OnClickListener loginClickListener;

  @Bindable
  public View.OnClickListener userClickListener;

  /**
   * Boxed Booleans default to null, so a flag nobody has set is neither true nor false. Readers
   * must check for null before unboxing.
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
   * Typed as MineFragmentViewModel2, not the MineFragmentViewModel used by
   * UserFragmentMine2Binding, so a view model from one binding cannot be passed to the other.
   */
  @Bindable
  public MineFragmentViewModel2 viewModel;

  /**
   * Parameters are bound by position, so the order here must match the order of the arguments at
   * every call. Several parameters share types, such as the many TextView and DrawableTextView
   * arguments, so a swapped order still compiles and silently misassigns views.
   */
  public UserFragmentMine3BackupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, View bannerLayout,
      RCImageView avatarImage, ImageView bannerImage, LinearLayout orderLayout,
      LinearLayout favoriteLayout, LinearLayout historyLayout, LinearLayout walletLayout,
      LinearLayout serviceLayout, RecyclerView quickActionsList, XNestedScrollView scrollView,
      TextView menuSection, DrawableTextView orderButton, DrawableTextView couponButton,
      DrawableTextView favoriteButton, DrawableTextView addressButton, TextView badgeSection,
      TextView levelText, TextView pointsText, TextView vipSection, TextView userSection,
      DrawableTextView settingsButton, TextView versionText, DrawableTextView helpButton,
      DrawableTextView aboutButton, DrawableTextView logoutButton,
      DrawableTextView messageButton, TextView messageText, TextView historyTitle,
      TextView nameText, View dividerTop, View dividerBottom) {
    // The base class receives the component, root and local field count first. That call has to
    // come before the assignments because Java requires the super call at the start.
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments copy references only. Each field keeps the exact view instance the caller
    // supplied, for the binding's whole lifetime.
    this.rootLayout = rootLayout;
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
    this.levelText = levelText;
    this.pointsText = pointsText;
    this.settingsButton = settingsButton;
    this.versionText = versionText;
    this.helpButton = helpButton;
    this.aboutButton = aboutButton;
    this.logoutButton = logoutButton;
    this.messageButton = messageButton;
    this.messageText = messageText;
    this.nameText = nameText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  public abstract void setOnLoginClick(@Nullable View.OnClickListener loginClickListener);

  /**
   * Pairs with userClickListener. Null is accepted.
   */
  public abstract void setOnUserClick(@Nullable View.OnClickListener userClickListener);
}
