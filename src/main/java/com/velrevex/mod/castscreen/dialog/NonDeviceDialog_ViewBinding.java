/*
 * Fills NonDeviceDialog.tvContent from an inflated view tree and routes clicks on both buttons to
 * onBtnClick, with rapid repeat clicks filtered by DebouncingOnClickListener. unbind reverses all
 * of this and may succeed only once.
 */
package com.velrevex.mod.castscreen.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.mod.castscreen.R;

public class NonDeviceDialog_ViewBinding implements Unbinder {
  public NonDeviceDialog target;

  public View viewDismiss;

  public View viewDownload;

  @UiThread
  public NonDeviceDialog_ViewBinding(NonDeviceDialog target, View source) {
    this.target = target;

    View view;
    // Throws if tv_content is missing or is not a TextView, so tvContent is non-null once
    // construction finishes.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_dismiss, "method 'onBtnClick'");
    viewDismiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_dl, "method 'onBtnClick'");
    viewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local first, so the dialog's tvContent can still be nulled after
    // this.target is cleared. A second call throws because this.target is already null.
    NonDeviceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    // Listeners are removed before the references are dropped, so the buttons stop calling into
    // the dialog.
    viewDismiss.setOnClickListener(null);
    viewDismiss = null;
    viewDownload.setOnClickListener(null);
    viewDownload = null;
  }
}
