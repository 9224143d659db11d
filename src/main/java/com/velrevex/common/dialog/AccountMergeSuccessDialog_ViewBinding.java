/*
 * Binds the single confirm button of AccountMergeSuccessDialog. The button is stored on the
 * dialog, kept here for unbinding, and its debounced taps go to onClickBtn. unbind clears both and
 * can run only once.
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

public class AccountMergeSuccessDialog_ViewBinding implements Unbinder {
  public AccountMergeSuccessDialog target;

  public View confirmView;

  @UiThread
  public AccountMergeSuccessDialog_ViewBinding(AccountMergeSuccessDialog target, View source) {
    this.target = target;

    View view;
    // If the layout has no tv_confirm, this throws with the given description.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClickBtn'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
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
    AccountMergeSuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirm = null;

    // Detaching the listener means the view no longer holds a reference back to the dialog.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
