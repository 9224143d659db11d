/*
 * Binds AccountMergeNoticeDialog's confirm and cancel buttons. Each required view is stored on the
 * dialog and also kept here for unbinding. Each gets a debouncing listener that forwards to
 * onClickBtn, which tells the two apart by view id.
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

public class AccountMergeNoticeDialog_ViewBinding implements Unbinder {
  public AccountMergeNoticeDialog target;

  public View confirmView;

  public View cancelView;

  @UiThread
  public AccountMergeNoticeDialog_ViewBinding(AccountMergeNoticeDialog target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout lacks tv_confirm, so a broken layout fails when
    // binding rather than on the first tap.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClickBtn'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtn(p0);
      }
    });
    // The local variable is reused for cancel; confirmView already holds the confirm button for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClickBtn'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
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
    AccountMergeNoticeDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirm = null;
    target.tvCancel = null;

    // Removing both listeners drops their references back to the dialog, which they captured when
    // binding.
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
