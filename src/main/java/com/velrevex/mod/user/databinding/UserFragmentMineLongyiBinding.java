/*
 * Holds typed references to a profile-screen layout with card, history and settings controls. It
 * declares the MineFragmentViewModel2 view model, two click listeners and a badge flag for the
 * layout's expressions. The constructor fixes every view field once. Data then flows in through
 * the abstract setters, which a subclass implements. This binding has more view fields than the
 * others in the package, including settingsLayout, historyButton, cardButton, cardText, titleText
 * and dividerView.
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
import com.velrevex.mod.user.ui.mine.MineFragmentViewModel2;

/**
 * Abstract, so all three setters below have to be implemented before an instance can exist.
 */
public abstract class UserFragmentMineLongyiBinding extends ViewDataBinding {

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

  /**
   * settingsLayout and historyButton appear in this binding alone. Code shared with the other
   * profile bindings cannot assume these fields exist.
   */
  @NonNull
  public final LinearLayout settingsLayout;

  @NonNull
  public final XNestedScrollView scrollView;

  @NonNull
  public final DrawableTextView orderButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final DrawableTextView couponButton;

  @NonNull
  public final DrawableTextView favoriteButton;

  @NonNull
  public final DrawableTextView addressButton;

  @NonNull
  public final DrawableTextView historyButton;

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
  public final DrawableTextView messageButton;

  /**
   * The card area has two fields of different types, a DrawableTextView for cardButton and a
   * TextView for cardText, so callers must not confuse them.
   */
  @NonNull
  public final DrawableTextView cardButton;

  @NonNull
  public final TextView cardText;

  @NonNull
  public final TextView titleText;

  /**
   * This binding has a single dividerView in place of the dividerTop and dividerBottom pair used
   * by the other bindings.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout llCollections;

  @NonNull
  public final TextView tvMoreHistory;

  @NonNull
  public final TextView tvSetting;

  /**
   * This is the only binding in the package that declares setViewModel for a
   * MineFragmentViewModel2.
   */
  @Bindable
  public MineFragmentViewModel2 viewModel;

  @Bindable
  public View.OnClickListener loginClickListener;

  @Bindable
  public View.OnClickListener userClickListener;

  /**
   * Boxed, so it is null until assigned. A null value has to be handled apart from false.
   */
  @Bindable
  public Boolean showBadge;

  /**
   * Positional arguments. With many TextView and DrawableTextView parameters side by side, a
   * reordered call still compiles and misassigns views, so this signature and its callers must
   * change together.
   */
  public UserFragmentMineLongyiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, View bannerLayout,
      RCImageView avatarImage, ImageView bannerImage, LinearLayout checkinLayout,
      LinearLayout orderLayout, LinearLayout favoriteLayout, LinearLayout historyLayout,
      LinearLayout walletLayout, LinearLayout serviceLayout, LinearLayout settingsLayout,
      RecyclerView quickActionsList, XNestedScrollView scrollView, DrawableTextView orderButton,
      TextView nameText, DrawableTextView couponButton,
      DrawableTextView favoriteButton, DrawableTextView addressButton,
      DrawableTextView historyButton, TextView orderSection, TextView levelText,
      TextView checkinSection, TextView pointsText, DrawableTextView settingsButton,
      TextView versionText, DrawableTextView helpButton, DrawableTextView aboutButton,
      DrawableTextView logoutButton, DrawableTextView messageButton,
      DrawableTextView cardButton, TextView badgeSection, TextView cardText,
      TextView cardSection, TextView titleText, View dividerView, View checkinHintText) {
    // Java requires the super call first. It gives ViewDataBinding the component, root and number
    // of observable local fields this binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.llCollections = _root.findViewById(R.id.ll_collections);
    this.tvMoreHistory = _root.findViewById(R.id.tv_more_history);
    this.tvSetting = _root.findViewById(R.id.tv_setting);
    // Each field copies its argument's reference, so callers keep the same view instances for the
    // binding's lifetime.
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.bannerImage = bannerImage;
    this.orderLayout = orderLayout;
    this.favoriteLayout = favoriteLayout;
    this.historyLayout = historyLayout;
    this.walletLayout = walletLayout;
    this.serviceLayout = serviceLayout;
    this.settingsLayout = settingsLayout;
    this.scrollView = scrollView;
    this.orderButton = orderButton;
    this.nameText = nameText;
    this.couponButton = couponButton;
    this.favoriteButton = favoriteButton;
    this.addressButton = addressButton;
    this.historyButton = historyButton;
    this.levelText = levelText;
    this.pointsText = pointsText;
    this.settingsButton = settingsButton;
    this.versionText = versionText;
    this.helpButton = helpButton;
    this.aboutButton = aboutButton;
    this.logoutButton = logoutButton;
    this.messageButton = messageButton;
    this.cardButton = cardButton;
    this.cardText = cardText;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  /**
   * Null is accepted, which leaves the layout's expressions without a model to read.
   */
  public abstract void setViewModel(@Nullable MineFragmentViewModel2 viewModel);

  /**
   * Pairs with loginClickListener even though the names differ. A null listener is allowed.
   */
  public abstract void setOnLoginClick(@Nullable View.OnClickListener loginClickListener);

  /**
   * Pairs with userClickListener. A null listener is allowed.
   */
  public abstract void setOnUserClick(@Nullable View.OnClickListener userClickListener);
}
