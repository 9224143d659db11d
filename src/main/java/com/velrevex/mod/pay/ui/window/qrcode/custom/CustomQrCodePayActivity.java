/*
 * Shows a QR code for paying for payable, then polls the order status until payment succeeds.
 * initViews sizes the window, focuses the vip button after layout, shows the price and asks the
 * presenter for an order. The presenter answers through onQrcodeResult, which loads the QR image
 * and starts polling. Each failed status check schedules another query 1.5 seconds later through
 * the shared handler, and success closes the window with a result. onDestroy removes any pending
 * query.
 */
package com.velrevex.mod.pay.ui.window.qrcode.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrevex.common.bean.order.QrcodeOrder;
import com.velrevex.mod.pay.R;
import com.velrevex.mod.pay.R2;
import com.velrevex.mod.pay.ui.window.BaseWindowPayableActivity;

import app.route.Router;
import app.util.PriceFormatter;
import app.qrcode.presenter.QrcodeView;
import app.qrcode.presenter.order.QrcodeOrderPresenter;

/**
 * desc   : 扫码支付
 */
public class CustomQrCodePayActivity extends BaseWindowPayableActivity<QrcodeOrderPresenter> implements QrcodeView {

    /**
     * Created in initViews; onOrderStatusError relies on it existing, so status callbacks must
     * arrive after initViews.
     */
    public Handler handler;
    @BindView(R2.id.iv_qrcode)
    public ImageView ivQrcode;
    @BindView(R2.id.tv_price)
    public TextView tvPrice;
    @BindView(R2.id.tv_vip)
    public TextView tvVip;

    public Runnable delayedTask;


    public CustomQrCodePayActivity() {
        super(R.layout.pay_activity_qrcode_custom);
    }


    @Override
    @SuppressLint("DefaultLocale")
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setWindowSize(getPxDimen(R.dimen.qb_px_790), getPxDimen(R.dimen.qb_px_545));

        handler = new Handler();
        //强制focus到vip按钮上
        tvVip.post(() -> focusVipButton());

        // A null payable or a price of zero leaves tvPrice with its layout text.
        if (payable != null && payable.getPrice() != 0) {
            String price = PriceFormatter.format(payable.getPrice());
            tvPrice.setText(String.format("￥%s元", price));
        }

        presenter.fetchQrcode("3",payable);
    }

    private void focusVipButton() {
        tvVip.requestFocus();
    }

    @Override
    public QrcodeOrderPresenter createPresenter() {
        return new QrcodeOrderPresenter();
    }

    @Override
    public void onOrderStatusSuccess(String payType) {
        closeAndSetResult();
    }

    @Override
    public void onOrderStatusError(String payType, String outTradeNo) {
        // One Runnable is reused so removeCallbacks can cancel the pending query before a new one
        // is posted, keeping at most one query queued.
        if (delayedTask == null) {
            delayedTask = () -> reportPayEvent(payType, outTradeNo);
        }
        handler.removeCallbacks(delayedTask);
        handler.postDelayed(delayedTask, 1500L);
    }

    private void reportPayEvent(String payType, String outTradeNo) {
        presenter.checkOrderStatus(payType, outTradeNo);
    }

    @Override
    public void onQrcodeResult(String channel, QrcodeOrder qrcodeOrder, String msg) {
        // Treating the fresh order as a failed status check starts the polling loop, so the first
        // query runs 1.5 seconds after the code arrives.
        onOrderStatusError(channel, qrcodeOrder.getOutTradeNo());
        loadImage(ivQrcode, qrcodeOrder.getPayUrl());
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    @Override
    public boolean shouldCheckSecurity() {
        return false;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @OnClick(R2.id.tv_vip)
    public void onClickVip() {
        Router.create().openProtocolSecond();
    }


    @Override
    public boolean useFocusHandler() {
        //强制使用focus的方式处理事件
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(delayedTask);
        }
    }
}
