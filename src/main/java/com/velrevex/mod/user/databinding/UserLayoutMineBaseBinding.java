/*
 * Abstract binding for the MineBase layout. It exposes the logo, title and background views and
 * two bindable values, logo visibility and title text, whose setters the concrete binding
 * implements.
 */
package com.velrevex.mod.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.common.widget.LogoView;

public abstract class UserLayoutMineBaseBinding extends ViewDataBinding {
  @NonNull
  public final LogoView logoView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View backgroundView;

  /**
   * Boxed, so it can be null; the binding unboxes it with safeUnbox.
   */
  @Bindable
  public Boolean mLogoVisible;

  @Bindable
  public String mTitle;

  public UserLayoutMineBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LogoView logoView, TextView titleView, View backgroundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoView = logoView;
    this.titleView = titleView;
    this.backgroundView = backgroundView;
  }

  public abstract void setLogoVisible(@Nullable Boolean logoVisible);

  /**
   * The title and logo setters are independent, and either may be called first.
   */
  public abstract void setTitle(@Nullable String title);
}
