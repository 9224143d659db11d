/*
 * Declares the loading screen binding: a logo view field and a bindable progress value, with
 * setOnClick left for the subclass to implement.
 */
package com.dalleria.mod_main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.common.widget.LogoView;

public abstract class MainActivityLoadingBinding extends ViewDataBinding {

  @NonNull
  public final LogoView logoView;

  /**
   * Set by the subclass's setProgress; may be null.
   */
  @Bindable
  public Float mProgress;

  public MainActivityLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LogoView logoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoView = logoView;
  }

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

}
