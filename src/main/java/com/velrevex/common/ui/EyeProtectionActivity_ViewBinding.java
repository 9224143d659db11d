/*
 * Binds tvConfirm and tvTime in the eye-protection activity and attaches a debouncing click
 * listener to the confirm view that calls onConfirm. The view is also kept in confirmView so that
 * unbind can detach the listener.
 */
package com.velrevex.common.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.common.R;

public final class EyeProtectionActivity_ViewBinding implements Unbinder {
  public EyeProtectionActivity target;

  /**
   * Held only so unbind can remove the click listener; tvConfirm on the activity refers to the
   * same view.
   */
  public View confirmView;

  @UiThread
  public EyeProtectionActivity_ViewBinding(final EyeProtectionActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, which is why the description names
    // both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onConfirm'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirm();
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    EyeProtectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirm = null;
    target.tvTime = null;

    // Removing the listener drops its reference to the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
