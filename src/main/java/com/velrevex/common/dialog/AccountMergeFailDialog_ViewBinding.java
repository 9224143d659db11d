/*
 * Wires AccountMergeFailDialog's views from the inflated layout and hooks the close icon to
 * onClickBtn. Each view is found, cast and stored on the dialog. unbind reverses this and may run
 * only once.
 */
package com.velrevex.common.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.common.R;

public class AccountMergeFailDialog_ViewBinding implements Unbinder {
  public AccountMergeFailDialog target;

  public View closeView;

  @UiThread
  public AccountMergeFailDialog_ViewBinding(AccountMergeFailDialog target, View source) {
    this.target = target;

    target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tvTip2'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    View view;
    // The close icon is also kept in closeView, so unbind can still detach its listener after the
    // dialog's field is cleared.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClickBtn'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    // The debouncing listener drops a tap that arrives before the previous one is handled, so one
    // burst of taps dismisses once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtn(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountMergeFailDialog target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip2 = null;
    target.tvService = null;
    target.ivClose = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
