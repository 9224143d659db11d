/*
 * Wires the four clickable views of AppPayActivity. The constructor looks up each view in source
 * and keeps a reference to it. It also gives each one a debouncing listener that passes the
 * clicked view to onViewClicked, which tells them apart by id. unbind undoes this once, removing
 * every listener and dropping the references.
 */
package com.velrevex.mod.pay.ui.window.app;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.mod.pay.R;

public class AppPayActivity_ViewBinding implements Unbinder {
  public AppPayActivity target;

  /**
   * Each view is kept only so that unbind can remove its listener.
   */
  public View viewWxPay;

  public View viewAliPay;

  public View viewVip;

  public View viewNotice;

  @UiThread
  public AppPayActivity_ViewBinding(final AppPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the layout lacks this id; the text names the method that
    // needed it, for the error message.
    view = Utils.findRequiredView(source, R.id.iv_wx_pay, "method 'onViewClicked'");
    viewWxPay = view;
    // The debouncing listener ignores quick repeat clicks, so a double tap does not start two
    // payment requests.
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
    // A second call throws instead of passing silently; target is cleared first so this check
    // holds next time.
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
