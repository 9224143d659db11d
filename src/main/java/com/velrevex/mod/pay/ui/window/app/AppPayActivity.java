/*
 * Payment window that loads the Payable through its base class and then fixes its own window size.
 * Clicks are routed by view id: WeChat or Alipay payment goes to PayPresenter, and the other two
 * open the membership agreement or a purchase-notice dialog. The presenter reports back through
 * PayView, and onPaySuccess closes the window with RESULT_OK.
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
 * @Description描述: app窗口
 **/

public class AppPayActivity extends BaseWindowPayableActivity<PayPresenter> implements PayView{
    public AppPayActivity() {
        super(R.layout.pay_activity_app);
    }

    @Override public void initViews(@Nullable Bundle savedInstanceState) {
        // Must run first so payable is loaded before any click can pass it to the presenter.
        super.initViews(savedInstanceState);

        // The window size comes from two dimension resources, not from the layout.
        getWindow().setLayout(getPxDimen(R.dimen.qb_px_700),getPxDimen(R.dimen.qb_px_400));
    }

    @Override public void onMessage(String msg) {
        showToast(msg);
    }

    @Override public PayPresenter createPresenter() {
        return new PayPresenter();
    }

    @OnClick({6789, 6764, 7026, 6989})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_wx_pay) { // 微信支付
            // If WeChat is not usable, the window shows the pay_string_use_qrcode message, returns
            // result code 1002 and closes, so the caller can tell this case from RESULT_OK.
            if (WxApiHelper.getInstance().checkWxAvailable(false)) {
                presenter.payWithWxPay(payable);
            } else {
                showToast(String.format(getString(R.string.pay_string_use_qrcode), "微信无法正常启动"));
                setResult(1002);
                finish();
            }
        } else if (view.getId() == R.id.iv_ali_pay) { // 支付宝支付
            // Alipay is called with no availability check.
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
