/*
 * Connects the four clickable views of BaseAppPayActivity, so every subclass layout must hold all
 * four ids. The constructor finds each view and stores it in a field. It gives each one a
 * debouncing listener that calls onViewClicked with the clicked view. unbind removes the listeners
 * and clears the fields, and it may run only once.
 */
package com.velrevex.mod.pay.ui.window.app;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.mod.pay.R;

public class BaseAppPayActivity_ViewBinding implements Unbinder {
  public BaseAppPayActivity target;

  /**
   * The views are held so that unbind can remove their listeners afterward.
   */
  public View viewWxPay;

  public View viewAliPay;

  public View viewVip;

  public View viewNotice;

  @UiThread
  public BaseAppPayActivity_ViewBinding(final BaseAppPayActivity target, View source) {
    this.target = target;

    View view;
    // If a subclass layout lacks this id, lookup fails here, and the message names onViewClicked
    // as the method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_wx_pay, "method 'onViewClicked'");
    viewWxPay = view;
    // Repeated taps in quick succession are ignored, so one payment click cannot fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ali_pay, "method 'onViewClicked'");
    viewAliPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip, "method 'onViewClicked'");
    viewVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notice, "method 'onViewClicked'");
    viewNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first turns any later unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewWxPay.setOnClickListener(null);
    viewWxPay = null;
    viewAliPay.setOnClickListener(null);
    viewAliPay = null;
    viewVip.setOnClickListener(null);
    viewVip = null;
    viewNotice.setOnClickListener(null);
    viewNotice = null;
  }
}
