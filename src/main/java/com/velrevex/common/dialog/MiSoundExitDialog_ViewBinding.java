/*
 * Fills MiSoundExitDialog's view fields from an inflated layout and hooks the cancel and exit
 * buttons to onClickText through debouncing listeners. Every view is required, so a layout missing
 * one fails when binding. unbind nulls the dialog's view fields and detaches both listeners.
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

public class MiSoundExitDialog_ViewBinding implements Unbinder {
  public MiSoundExitDialog target;

  public View cancelView;

  public View exitView;

  @UiThread
  public MiSoundExitDialog_ViewBinding(MiSoundExitDialog dialog, View source) {
    this.target = dialog;
    dialog.groupService = Utils.findRequiredViewAsType(source, R.id.group_service, "field 'groupService'", Group.class);
    View view;
    // Cancel is stored on the dialog and also kept in cancelView, so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClickText'");
    dialog.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickText(p0);
      }
    });
    dialog.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrCode'", ImageView.class);
    dialog.adView = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'adView'", ADView.class);
    dialog.viewFrame = Utils.findRequiredView(source, R.id.view_frame, "field 'viewFrame'");
    // The dialog declares no field for tv_exit, so only exitView keeps it, and only so the
    // listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onClickText'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickText(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MiSoundExitDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groupService = null;
    target.tvCancel = null;
    target.ivQrCode = null;
    target.adView = null;
    target.viewFrame = null;

    // Both listeners are removed and the held views dropped, so the views no longer reference the
    // listeners made here.
    cancelView.setOnClickListener(null);
    cancelView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
