/*
 * Shows a fixed-size floating payment window with a single Alipay QR code. initViews posts a focus
 * request to the Alipay option. Focusing that option either fetches an order for prodId "2"
 * through QrcodePresenter or reuses the order cached in the option's view tag. onQrcodeResult
 * caches the order, and showQrCode loads its payment image and starts the status poll.
 * onOrderStatusError then reposts pollRunnable on handler every 1500 ms until onOrderStatusSuccess
 * closes the window with a result, and onDestroy cancels any pending check.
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
import app.qrcode.presenter.QrcodePresenter;
import app.qrcode.presenter.QrcodeView;

public class QrCodeAliPayActivity extends BaseWindowPayableActivity<QrcodePresenter> implements QrcodeView {

  @BindView(R2.id.layout_ali_pay)
  public ViewGroup layoutAliPay;
  @BindView(R2.id.tv_ali_pay)
  public TextView tvAliPay;
  @BindView(R2.id.iv_qrcode)
  public ImageView ivQrcode;

  @BindView(R2.id.iv_ali_pay)
  public ImageView ivAliPay;

  @BindView(R2.id.tv_price)
  public TextView tvPrice;
  @BindView(R2.id.iv_close)
  public ImageButton ivClose;

  public Handler handler;
  // Re-checks the order status after a delay until the payment completes
  public Runnable pollRunnable;

  public QrCodeAliPayActivity() {
    super(R.layout.pay_activity_qrcode_alipay);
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
    // The window size comes from fixed dimension resources converted to pixels.
    setWindowSize(getPxDimen(R.dimen.qb_px_990), getPxDimen(R.dimen.qb_px_545));
    if (!ChannelConfig.isDebug()) {
      ivClose.setOnClickListener(this::onCloseClick);
      ivClose.setVisibility(View.VISIBLE);
    } else {
      ivClose.setVisibility(View.GONE);
    }

    handler = new Handler();
    // Focusing the only option is what triggers the first QR fetch, through onViewHasFocused.
    layoutAliPay.post(this::requestAliPayFocus);
    if (payable != null && payable.getPrice() != 0) {
      String price = PriceFormatter.format(payable.getPrice());
      tvPrice.setText(String.format("￥%s元", price));
    }
  }

  private void onCloseClick(View view) {
    finish();
  }

  private void requestAliPayFocus() {
    layoutAliPay.requestFocus();
  }

  private void queryPayStatus(String prodId, String tradeNo) {
    presenter.checkOrderStatus(prodId, tradeNo);
  }

  @Override
  public void onOrderStatusError(String prodId, String tradeNo) {
    // Built once and reused until onViewHasFocused clears it, so every later check uses the first
    // tradeNo passed in.
    if (pollRunnable == null) {
      pollRunnable = () -> queryPayStatus(prodId, tradeNo);
    }

    // Removing first means repeated calls restart the 1500 ms delay rather than queueing extra
    // checks.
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
    // Only "2" is accepted; any other prodId stores nothing and shows an unknown-payment toast,
    // followed by msg when it is non-empty.
    switch (prodId) {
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

  @OnClick(R2.id.tv_vip)
  public void onClickVip() {
    Router.create().openProtocolSecond();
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

  @OnFocusChange({R2.id.layout_ali_pay})
  public void onViewHasFocused(View v, boolean hasFocus) {
    float scale = hasFocus ? 1.1f : 1f;
    ViewCompat.animate(v).scaleX(scale).scaleY(scale).setDuration(300).start();

    if (hasFocus) {
      // Reset so that the next onOrderStatusError captures the trade number of the order about to
      // be shown.
      pollRunnable = null;
      // "2" is Alipay
      if (getViewTag(v) == null) {
        presenter.fetchQrcode("2", payable);
      } else {
        showQrCode(v, "2");
      }
    }
  }

  public final void showQrCode(View v, String prodId) {
    String payUrl = null;
    Object tag = getViewTag(v);
    // Without a cached QrcodeOrder, the image is loaded with a null URL and no polling starts.
    if (tag instanceof QrcodeOrder) {
      QrcodeOrder result = (QrcodeOrder) tag;
      onOrderStatusError(prodId, result.getOutTradeNo());
      payUrl = result.getPayUrl();
    }

    loadImage(ivQrcode, payUrl);
  }
}
