/*
 * Binds FailureDialog's message text and its reload button. unbind clears the text field, detaches
 * the reload listener and can run only once.
 */
package com.velrevex.common.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.common.R;

public class FailureDialog_ViewBinding implements Unbinder {
  public FailureDialog target;

  public View reloadView;

  @UiThread
  public FailureDialog_ViewBinding(FailureDialog target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    View view;
    // The reload button has no field on the dialog. It is kept only in reloadView so unbind can
    // detach it, and its taps call onReloadClick without the view.
    view = Utils.findRequiredView(source, R.id.ib_reload, "method 'onReloadClick'");
    reloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReloadClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FailureDialog target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;

    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
