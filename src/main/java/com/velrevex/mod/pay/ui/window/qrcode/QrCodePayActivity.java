/*
 * Shows a fixed-size floating QR-code payment window offering WeChat Pay and Alipay. initViews
 * sizes the window, shows the price and posts a focus request to the WeChat option. Every focus
 * gain runs onViewHasFocused, which swaps the visible label and either asks QrcodePresenter for a
 * new order or reuses the one cached in that option's view tag. onQrcodeResult caches the order,
 * and showQrCode loads its payment image and starts polling through onOrderStatusError. That
 * method reposts pollRunnable on handler every 1500 ms until onOrderStatusSuccess closes the
 * window with a result.
 */
package com.velrevex.mod.pay.ui.window.qrcode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.velrevex.common.bean.order.QrcodeOrder;
import com.velrevex.mod.pay.R;
import com.velrevex.mod.pay.R2;
import com.velrevex.mod.pay.ui.window.BaseWindowPayableActivity;

import app.channel.ChannelConfig;
import app.route.Router;
import app.util.PriceFormatter;
import pay.dialog.PayNoticeDialog;
import app.qrcode.presenter.QrcodePresenter;
import app.qrcode.presenter.QrcodeView;

public class QrCodePayActivity
  extends BaseWindowPayableActivity<QrcodePresenter>
  implements QrcodeView
{

  @BindView(R2.id.layout_wechat)
  public ViewGroup layoutWeChat;
  @BindView(R2.id.tv_wechat)
  public TextView tvWeChat;
  @BindView(R2.id.layout_ali_pay)
  public ViewGroup layoutAliPay;
  @BindView(R2.id.tv_ali_pay)
  public TextView tvAliPay;
  @BindView(R2.id.iv_qrcode)
  public ImageView ivQrcode;

  @BindView(R2.id.iv_wechat_pay)
  public ImageView ivWechatPay;
  @BindView(R2.id.iv_ali_pay)
  public ImageView ivAliPay;

  @BindView(R2.id.tv_price)
  public TextView tvPrice;
  @BindView(R2.id.iv_close)
  public ImageButton ivClose;

  public Handler handler;
  // Re-checks the order status after a delay until the payment completes
  public Runnable pollRunnable;

  public QrCodePayActivity() {
    super(R.layout.pay_activity_qrcode);
  }


  @Override
  public boolean shouldCheckSecurity() {
    return false;
  }

  @Override
  public boolean useFocusHandler() {
    return true;
  }

  @SuppressLint("DefaultLocale")
  @Override
  public void initViews(@Nullable Bundle savedInstanceState) {
    super.initViews(savedInstanceState);
    setWindowSize(getPxDimen(R.dimen.qb_px_990), getPxDimen(R.dimen.qb_px_545));
    // Debug channels hide the close button and attach no listener to it.
    if (!ChannelConfig.isDebug()) {
      ivClose.setOnClickListener(this::onCloseClick);
      ivClose.setVisibility(View.VISIBLE);
    } else {
      ivClose.setVisibility(View.GONE);
    }

    handler = new Handler();
    // The WeChat option gets focus first, so its QR code is the one fetched when the window opens.
    layoutWeChat.post(this::requestWeChatFocus);
    // The price text appears only for a payable with a non-zero price.
    if (payable != null && payable.getPrice() != 0) {
      String price = PriceFormatter.format(payable.getPrice());
      tvPrice.setText(String.format("￥%s元", price));
    }
  }

  private void onCloseClick(View view) {
    finish();
  }

  private void requestWeChatFocus() {
    layoutWeChat.requestFocus();
  }

  private void queryPayStatus(String prodId, String tradeNo) {
    presenter.checkOrderStatus(prodId, tradeNo);
  }

  @Override
  public void onOrderStatusError(String prodId, String tradeNo) {
    // Reused across calls until a focus change clears it, so each check targets the trade number
    // captured when polling started for the current option.
    if (pollRunnable == null) {
      pollRunnable = () -> queryPayStatus(prodId, tradeNo);
    }

    // Cancel-then-post keeps one pending check; a call arriving 1000 ms into the wait pushes the
    // next check to 1500 ms after that call.
    handler.removeCallbacks(pollRunnable);
    handler.postDelayed(pollRunnable, 1500);
  }

  @Override
  public void onOrderStatusSuccess(String prodId) {
    closeAndSetResult();
  }

  @Override
  public QrcodePresenter createPresenter() {
    return new QrcodePresenter();
  }

  @Override
  public void onQrcodeResult(String prodId, QrcodeOrder resultModel, String msg) {
    // The order is cached as the matching option's tag, so switching back and forth doesn't fetch
    // again; unknown ids only show a toast.
    switch (prodId) {
      case "1":
        setViewTag(layoutWeChat, resultModel);
        showQrCode(layoutWeChat, prodId);
        break;
      case "2":
        setViewTag(layoutAliPay, resultModel);
        showQrCode(layoutAliPay, prodId);
        break;
      default:
        showToast("未知支付方式");
        break;
    }

    if (!TextUtils.isEmpty(msg)) {
      showToast(msg);
    }
  }

  @OnClick({R2.id.tv_vip, R2.id.tv_notice})
  public void onClickView(View view) {
    if (view.getId() == R.id.tv_vip) {
      Router.create().openProtocolSecond();
    } else if (view.getId() == R.id.tv_notice) {
      new PayNoticeDialog(this).show();
    }
  }

  @Override
  public Context getContext() {
    return this;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setFinishOnTouchOutside(false);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (handler != null) {
      handler.removeCallbacks(pollRunnable);
    }
  }

  @OnFocusChange({R2.id.layout_wechat, R2.id.layout_ali_pay})
  public void onViewHasFocused(View v, boolean hasFocus) {
    float scale = hasFocus ? 1.1f : 1f;
    ViewCompat.animate(v).scaleX(scale).scaleY(scale).setDuration(300).start();

    if (hasFocus) {
      String prodId = null;
      // Cleared on every focus gain, so switching from WeChat to Alipay makes the next poll use
      // Alipay's trade number instead of reusing the WeChat runnable.
      handler.removeCallbacks(pollRunnable);
      pollRunnable = null;
      // "1" is WeChat Pay, "2" is Alipay
      if (v.getId() == R.id.layout_wechat) {
        tvWeChat.setVisibility(View.VISIBLE);
        tvAliPay.setVisibility(View.GONE);
        prodId = "1";
      } else if (v.getId() == R.id.layout_ali_pay) {
        tvWeChat.setVisibility(View.GONE);
        tvAliPay.setVisibility(View.VISIBLE);
        prodId = "2";
      }

      // Skips any focused view that is neither payment option.
      if (prodId != null) {
        if (getViewTag(v) == null) {
          presenter.fetchQrcode(prodId, payable);
        } else {
          showQrCode(v, prodId);
        }
      }
    }
  }

  public final void showQrCode(View v, String prodId) {
    presenter.dispose();
    String payUrl = null;
    Object tag = getViewTag(v);
    // If the tag holds no QrcodeOrder, loadImage receives a null URL and no poll is scheduled.
    if (tag instanceof QrcodeOrder) {
      QrcodeOrder result = (QrcodeOrder) tag;
      onOrderStatusError(prodId, result.getOutTradeNo());
      payUrl = result.getPayUrl();
    }

    loadImage(ivQrcode, payUrl);
  }
}
