/*
 * Binds the custom QR-code payment layout to CustomQrCodePayActivity. The QR image, price and vip
 * views are looked up by id and stored in the activity, and clicks on the vip view are forwarded,
 * debounced, to onClickVip. unbind clears those fields and detaches the listener, and may be
 * called only once.
 */
package com.velrevex.mod.pay.ui.window.qrcode.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.mod.pay.R;

public class CustomQrCodePayActivity_ViewBinding implements Unbinder {
  public CustomQrCodePayActivity target;

  public View tvVipView;

  @UiThread
  public CustomQrCodePayActivity_ViewBinding(final CustomQrCodePayActivity target, View source) {
    this.target = target;

    View view;
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tvVip' and method 'onClickVip'");
    target.tvVip = Utils.castView(view, R.id.tv_vip, "field 'tvVip'", TextView.class);
    // Kept apart from the target's field so unbind can still reach the view after it has cleared
    // the target's references.
    tvVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVip();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomQrCodePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrcode = null;
    target.tvPrice = null;
    target.tvVip = null;

    tvVipView.setOnClickListener(null);
    tvVipView = null;
  }
}
