/*
 * Base type for the clickread_activity binding, with the layout's views passed to the constructor.
 * Of those views, only the root ConstraintLayout is kept as a field. setOnClick is the layout's
 * click variable setter, left to the concrete class.
 */
package com.velrevex.mod_clickread.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class ClickreadActivityBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  public ClickreadActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupError, Group groupLoading, ImageView ivLoading, ImageView ivLoadingBg,
      ConstraintLayout rootLayout, TextView tvError, View vErrorBg, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

}
