/*
 * Wires a WithoutAdExitDialog to its layout through ButterKnife: the constructor finds the cancel
 * and exit views in the source view, stores the cancel view in the dialog's tvCancel field, and
 * sends clicks on both views to the dialog's onClickText. unbind clears that field and removes
 * both listeners.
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

public class WithoutAdExitDialog_ViewBinding implements Unbinder {
  public WithoutAdExitDialog target;

  public View viewTvCancel;

  public View viewTvExit;

  @UiThread
  public WithoutAdExitDialog_ViewBinding(WithoutAdExitDialog target, View source) {
    this.target = target;
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the source
    // layout, so both ids must exist there.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClickText'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        WithoutAdExitDialog_ViewBinding.this.target.onClickText(v);
      }
    });
    // The exit view only gets a listener; no field of the dialog holds it.
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onClickText'");
    viewTvExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        WithoutAdExitDialog_ViewBinding.this.target.onClickText(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithoutAdExitDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCancel = null;

    // The saved views let unbind detach the listeners without searching the layout again.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvExit.setOnClickListener(null);
    viewTvExit = null;
  }
}
