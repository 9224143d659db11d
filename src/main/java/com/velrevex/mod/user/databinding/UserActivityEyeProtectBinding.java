/*
 * Declares the typed handle for the eye-protection screen. Three time icons, their three labels
 * and a background image are kept as fields. A view model and a click listener are bindable
 * values, set through abstract setters that a concrete subclass implements.
 */
package com.velrevex.mod.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.mod.user.ui.eyeprotect.EyeProtectViewModel;

public abstract class UserActivityEyeProtectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon20;

  @NonNull
  public final ImageView icon40;

  @NonNull
  public final ImageView icon60;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final TextView text20;

  @NonNull
  public final TextView text40;

  @NonNull
  public final TextView text60;

  /**
   * Read on each pass to pick which icon shows as selected, and on label or icon clicks to record
   * the chosen time span.
   */
  @Bindable
  public EyeProtectViewModel mViewModel;

  @Bindable
  public View.OnClickListener mOnClick;

  public UserActivityEyeProtectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon20, ImageView icon40, ImageView icon60, ImageView bgImage,
      TextView tv1, TextView tv2, TextView text20, TextView text40, TextView text60) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon20 = icon20;
    this.icon40 = icon40;
    this.icon60 = icon60;
    this.bgImage = bgImage;
    this.text20 = text20;
    this.text40 = text40;
    this.text60 = text60;
  }

  @Nullable
  public EyeProtectViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setViewModel(@Nullable EyeProtectViewModel viewModel);

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);
}
