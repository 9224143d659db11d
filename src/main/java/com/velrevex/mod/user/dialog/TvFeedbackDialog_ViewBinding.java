/*
 * ButterKnife binding that fills TvFeedbackDialog's ivQrcode and tvTips from the inflated layout.
 * It adds no click listeners, and unbind clears both fields and throws if called a second time.
 */
package com.velrevex.mod.user.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevex.mod.user.R;

public class TvFeedbackDialog_ViewBinding implements Unbinder {
  public TvFeedbackDialog target;

  @UiThread
  public TvFeedbackDialog_ViewBinding(TvFeedbackDialog target, View source) {
    this.target = target;

    // Throws if either id is missing or belongs to another view type, so the layout must contain
    // both.
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvFeedbackDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrcode = null;
    target.tvTips = null;
  }
}
