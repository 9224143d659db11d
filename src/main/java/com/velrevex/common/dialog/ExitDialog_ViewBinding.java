/*
 * Binds ExitDialog's views from the inflated layout. Every view is required, so a layout missing
 * any of them fails when binding. The cancel and exit buttons are also kept here and send taps to
 * onClickText through debouncing listeners. unbind nulls every view field on the dialog, detaches
 * both listeners and can run only once.
 */
package com.velrevex.common.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.common.R;
import com.velrevex.common.widget.ADView;

public class ExitDialog_ViewBinding implements Unbinder {
  public ExitDialog target;

  public View cancelView;

  public View exitView;

  @UiThread
  public ExitDialog_ViewBinding(ExitDialog target, View source) {
    this.target = target;

    target.groupService = Utils.findRequiredViewAsType(source, R.id.group_service, "field 'groupService'", Group.class);
    View view;
    // Cancel and exit share onClickText, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClickText'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    // A tap arriving before the previous one is handled is dropped, so a quick double tap on exit
    // does not run the exit path twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickText(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onClickText'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickText(p0);
      }
    });
    // Until these fields are set, ExitDialog's showQrCode and showQrContent only store their
    // values and skip the views.
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrCode'", ImageView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'adView'", ADView.class);
    target.viewFrame = Utils.findRequiredView(source, R.id.view_frame, "field 'viewFrame'");
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExitDialog target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupService = null;
    target.tvCancel = null;
    target.tvExit = null;
    target.ivQrCode = null;
    target.adView = null;
    target.viewFrame = null;
    target.tvTip = null;

    // Only the two buttons carry listeners, so only they need detaching; the other views were just
    // cleared above.
    cancelView.setOnClickListener(null);
    cancelView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
