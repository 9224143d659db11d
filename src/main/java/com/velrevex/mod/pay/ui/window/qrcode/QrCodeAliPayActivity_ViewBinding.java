/*
 * Butter Knife binding for QrCodeAliPayActivity. The constructor looks up each required view and
 * fills the activity's fields. It sends focus changes of the Alipay option to onViewHasFocused and
 * debounced tv_vip clicks to onClickVip. unbind clears those fields, detaches both listeners and
 * throws if it runs a second time.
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

public class QrCodeAliPayActivity_ViewBinding implements Unbinder {
  public QrCodeAliPayActivity target;

  public View layoutAliPayListener;
  public View tvVipView;

  @UiThread
  public QrCodeAliPayActivity_ViewBinding(QrCodeAliPayActivity target, View source) {
    this.target = target;
    int layoutAliPayId = R.id.layout_ali_pay;
    // Throws when the layout lacks this id; the message names the field and the method that need
    // it.
    View viewAliPay = Utils.findRequiredView(source, layoutAliPayId, "field 'layoutAliPay' and method 'onViewHasFocused'");
    target.layoutAliPay = Utils.castView(viewAliPay, layoutAliPayId, "field 'layoutAliPay'", ViewGroup.class);
    layoutAliPayListener = viewAliPay;
    viewAliPay.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onViewHasFocused(p0, p1);
      }
    });
    target.tvAliPay = Utils.findRequiredViewAsType(source, R.id.tv_ali_pay, "field 'tvAliPay'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.ivAliPay = Utils.findRequiredViewAsType(source, R.id.iv_ali_pay, "field 'ivAliPay'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageButton.class);
    tvVipView = Utils.findRequiredView(source, R.id.tv_vip, "method 'onClickVip'");
    // The debounced listener ignores repeat clicks until the previous click has been handled, then
    // calls onClickVip without passing the view.
    tvVipView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVip();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeAliPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutAliPay = null;
    target.tvAliPay = null;
    target.ivQrcode = null;
    target.ivAliPay = null;
    target.tvPrice = null;
    target.ivClose = null;

    // Keeping these views lets unbind detach listeners that would otherwise keep a reference to
    // the activity.
    layoutAliPayListener.setOnFocusChangeListener(null);
    layoutAliPayListener = null;
    tvVipView.setOnClickListener(null);
    tvVipView = null;
  }
}
