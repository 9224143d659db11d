/*
 * Wires the views of a QR-code payment layout into a QrCodePayActivity and routes their events
 * back to it. The constructor looks up each required view by id in the source view and stores it
 * in the matching target field. It attaches focus listeners to the two payment layouts and
 * debounced click listeners to the vip and notice views, all forwarding to the target. Views that
 * carry a listener are also kept in this object's own fields so unbind can detach them later.
 * unbind must run once, after binding and before the views are discarded.
 */
package com.velrevex.mod.pay.ui.window.qrcode;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.mod.pay.R;

public class QrCodePayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  public QrCodePayActivity target;

  /**
   * Kept only so unbind can remove the focus listener; the other listener-holding views below
   * serve the same purpose.
   */
  public View layoutWeChatView;

  public View layoutAliPayView;

  public View tvVipView;

  public View tvNoticeView;

  @UiThread
  public QrCodePayActivity_ViewBinding(final QrCodePayActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method that depend on this view, so a
    // missing id produces an error that points at them.
    view = Utils.findRequiredView(source, R.id.layout_wechat, "field 'layoutWeChat' and method 'onViewHasFocused'");
    target.layoutWeChat = Utils.castView(view, R.id.layout_wechat, "field 'layoutWeChat'", ViewGroup.class);
    layoutWeChatView = view;
    // Both payment layouts share one focus callback; the target tells them apart through the View
    // argument.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onViewHasFocused(p0, p1);
      }
    });
    target.tvWeChat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWeChat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_ali_pay, "field 'layoutAliPay' and method 'onViewHasFocused'");
    target.layoutAliPay = Utils.castView(view, R.id.layout_ali_pay, "field 'layoutAliPay'", ViewGroup.class);
    layoutAliPayView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onViewHasFocused(p0, p1);
      }
    });
    target.tvAliPay = Utils.findRequiredViewAsType(source, R.id.tv_ali_pay, "field 'tvAliPay'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.ivWechatPay = Utils.findRequiredViewAsType(source, R.id.iv_wechat_pay, "field 'ivWechatPay'", ImageView.class);
    target.ivAliPay = Utils.findRequiredViewAsType(source, R.id.iv_ali_pay, "field 'ivAliPay'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageButton.class);
    // tv_vip and tv_notice have no field in the target; only their clicks are bound, and both go
    // to the same onClickView.
    view = Utils.findRequiredView(source, R.id.tv_vip, "method 'onClickView'");
    tvVipView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double press
    // calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notice, "method 'onClickView'");
    tvNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodePayActivity target = this.target;
    // Calling unbind a second time fails here instead of nulling fields on an already released
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutWeChat = null;
    target.tvWeChat = null;
    target.layoutAliPay = null;
    target.tvAliPay = null;
    target.ivQrcode = null;
    target.ivWechatPay = null;
    target.ivAliPay = null;
    target.tvPrice = null;
    target.ivClose = null;

    // Each anonymous listener holds the target, so detaching them stops view events from reaching
    // the activity after unbind.
    layoutWeChatView.setOnFocusChangeListener(null);
    layoutWeChatView = null;
    layoutAliPayView.setOnFocusChangeListener(null);
    layoutAliPayView = null;
    tvVipView.setOnClickListener(null);
    tvVipView = null;
    tvNoticeView.setOnClickListener(null);
    tvNoticeView = null;
  }
}
