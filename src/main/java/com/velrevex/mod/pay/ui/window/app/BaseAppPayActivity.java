/*
 * Shared payment window for subclasses that choose only a layout and a size. initViews loads the
 * Payable and then sizes the window from the resource ids given by getWidthDimen and
 * getHeightDimen. Clicks go to PayPresenter for WeChat or Alipay payment, or open the membership
 * agreement or the purchase notice. The presenter answers through PayView, and onPaySuccess ends
 * the window with RESULT_OK.
 */
package com.velrevex.mod.pay.ui.window.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.velrevex.mod.pay.R;
import com.velrevex.mod.pay.ui.window.BaseWindowPayableActivity;

import app.route.Router;
import pay.dialog.PayNoticeDialog;
import app.pay.presenter.PayPresenter;
import app.pay.presenter.PayView;
import wechat.login.support.WxApiHelper;

/**
 * @Description描述: app支付
 **/
public  abstract class BaseAppPayActivity extends BaseWindowPayableActivity<PayPresenter> implements PayView{
    public BaseAppPayActivity(int layoutId) {
        super(layoutId);
    }

    @Override public void initViews(@Nullable Bundle savedInstanceState) {
        // Loads payable before the window is sized and before any click can use it.
        super.initViews(savedInstanceState);

        // Subclasses return dimension resource ids, not pixel values; the ids are passed through
        // getPxDimen here.
        getWindow().setLayout(getPxDimen(getWidthDimen()),getPxDimen(getHeightDimen()));
    }
    public abstract int getWidthDimen();
    public abstract  int getHeightDimen();
    @Override public void onMessage(String msg) {
        showToast(msg);
    }

    @Override public PayPresenter createPresenter() {
        return new PayPresenter();
    }

    @OnClick({6789, 6764, 7026, 6989})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_wx_pay) { // 微信支付
            if (WxApiHelper.getInstance().checkWxAvailable(false)) {
                // payable may be null if the launching intent had no extra; it is passed on as it
                // is.
                presenter.payWithWxPay(payable);
            } else {
                showToast(String.format(getString(R.string.pay_string_use_qrcode), "微信无法正常启动"));
                // Result code 1002 marks the WeChat-unavailable exit, which is different from the
                // RESULT_OK that closeAndSetResult gives.
                setResult(1002);
                finish();
            }
        } else if (view.getId() == R.id.iv_ali_pay) { // 支付宝支付
            presenter.payWithAliPay(payable);
        } else if (view.getId() == R.id.tv_vip) { // 会员服务协议
            Router.create().openProtocolSecond();
        } else if (view.getId() == R.id.tv_notice) { // 购买须知
            new PayNoticeDialog(this).show();
        }
    }


    @Override public boolean shouldCheckSecurity() {
        return false;
    }

    @Override public Context getContext() {
        return this;
    }

    @Override public void onPaySuccess() {
        closeAndSetResult();
    }

    @Override public boolean useFocusHandler() {
        return false;
    }
}
