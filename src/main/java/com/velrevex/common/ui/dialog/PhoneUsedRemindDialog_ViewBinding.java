/*
 * Binds PhoneUsedRemindDialog's message, QR image and close view, and routes debounced clicks on
 * the close view to onCancel. unbind clears those fields and the listener and can run only once.
 */
package com.velrevex.common.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.common.R;

public class PhoneUsedRemindDialog_ViewBinding implements Unbinder {
  public PhoneUsedRemindDialog target;

  public View viewClose;

  @UiThread
  public PhoneUsedRemindDialog_ViewBinding(PhoneUsedRemindDialog target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivQRcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQRcode'", ImageView.class);
    View view;
    // One lookup serves both the field and the click method; the description names both for the
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'tvClose' and method 'onCancel'");
    target.tvClose = Utils.castView(view, R.id.iv_close, "field 'tvClose'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneUsedRemindDialog target = this.target;
    // target is cleared before anything else, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivQRcode = null;
    target.tvClose = null;

    // Uses its own reference because target.tvClose has already been set to null.
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
