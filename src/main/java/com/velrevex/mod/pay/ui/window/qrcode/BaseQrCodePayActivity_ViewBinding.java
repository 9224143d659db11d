/*
 * Butter Knife binding for BaseQrCodePayActivity. The constructor looks up every annotated view in
 * source and assigns it to the activity's public fields. It routes focus changes of both payment
 * options to onViewHasFocused, and clicks on tv_vip and tv_notice to onClickView. The views that
 * carry listeners are kept in this object's fields so that unbind can detach them later. unbind
 * clears the activity's view fields and listeners and may run only once per binding.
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

public class BaseQrCodePayActivity_ViewBinding implements Unbinder {
  public BaseQrCodePayActivity target;

  public View layoutWeChatListener;
  public View layoutAliPayListener;
  public View tvVipView;
  public View tvNoticeView;

  @UiThread
  public BaseQrCodePayActivity_ViewBinding(BaseQrCodePayActivity target, View source) {
    this.target = target;
    int layoutWechatId = R.id.layout_wechat;
    View viewWechat = Utils.findRequiredView(source, layoutWechatId, "field 'layoutWeChat' and method 'onViewHasFocused'");
    target.layoutWeChat = Utils.castView(viewWechat, layoutWechatId, "field 'layoutWeChat'", ViewGroup.class);
    layoutWeChatListener = viewWechat;
    // Both options get the same handler method; onViewHasFocused tells them apart by view id.
    viewWechat.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onViewHasFocused(p0, p1);
      }
    });
    target.tvWeChat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWeChat'", TextView.class);
    int layoutAliPayId = R.id.layout_ali_pay;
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
    target.ivWechatPay = Utils.findRequiredViewAsType(source, R.id.iv_wechat_pay, "field 'ivWechatPay'", ImageView.class);
    target.ivAliPay = Utils.findRequiredViewAsType(source, R.id.iv_ali_pay, "field 'ivAliPay'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageButton.class);
    tvVipView = Utils.findRequiredView(source, R.id.tv_vip, "method 'onClickView'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap doesn't open the protocol or the notice dialog twice.
    tvVipView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    tvNoticeView = Utils.findRequiredView(source, R.id.tv_notice, "method 'onClickView'");
    tvNoticeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseQrCodePayActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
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

    // Listeners are removed so these views no longer reach the activity through them.
    layoutWeChatListener.setOnFocusChangeListener(null);
    layoutWeChatListener = null;
    layoutAliPayListener.setOnFocusChangeListener(null);
    layoutAliPayListener = null;
    tvVipView.setOnClickListener(null);
    tvVipView = null;
    tvNoticeView.setOnClickListener(null);
    tvNoticeView = null;
  }
}
