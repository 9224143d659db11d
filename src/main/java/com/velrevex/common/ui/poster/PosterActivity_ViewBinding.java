/*
 * Binds PosterActivity's poster and hint views from the inflated layout, and clears them again on
 * unbind.
 */
package com.velrevex.common.ui.poster;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.velrevex.common.R;

public class PosterActivity_ViewBinding implements Unbinder {
  public PosterActivity target;

  @UiThread
  public PosterActivity_ViewBinding(PosterActivity target, View source) {
    this.target = target;

    // Required lookups throw if the layout lacks the id or the view has another type, so
    // common_activity_poster must contain both views.
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", SubsamplingScaleImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_back_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is set to null the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;
    target.tvTips = null;
  }
}
