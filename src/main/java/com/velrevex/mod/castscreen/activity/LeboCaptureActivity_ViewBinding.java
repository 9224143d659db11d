/*
 * ButterKnife view binding for LeboCaptureActivity. The constructor looks up the lighting
 * ImageView and the close button inside source, and wires clicks on the close button to onBack.
 * unbind reverses all of this exactly once.
 */
package com.velrevex.mod.castscreen.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.mod.castscreen.R;

public class LeboCaptureActivity_ViewBinding implements Unbinder {
  public LeboCaptureActivity target;

  public View closeButton;

  @UiThread
  public LeboCaptureActivity_ViewBinding(final LeboCaptureActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or wrong type throws here, naming the field in the message.
    target.ivLighting = Utils.findRequiredViewAsType(source, R.id.iv_lighting, "field 'ivLighting'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'onBack'");
    closeButton = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeboCaptureActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLighting = null;

    // Detaching the listener drops its reference to the activity.
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
