/*
 * Runs WeChat authorization and then either logs in with the WeChat account or binds it, depending
 * on bindMode, as the view of WechatLoginPresenter. shouldShowQrCode picks the path, once in the
 * constructor and again in initViews: either a full-window QR code view whose AuthListener reports
 * the result, or WxApiHelper authorization whose result comes back through a broadcast receiver.
 * Both paths pass the returned code to fetchWechatInfo, and showWechatInfo then calls login or
 * bindWechat. The success callbacks finish with RESULT_OK.
 */
package com.velrevex.mod.user.ui.bindwechat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.velrevex.common.bean.WechatInfo;
import com.velrevex.common.ui.base.mvp.BaseMvpActivity;
import com.velrevex.lib.wechat.ErrCodeReciver;
import com.velrevex.mod.user.R;
import com.velrevex.mod.user.widget.QRCodeView;

import app.channel.ChannelConfig;
import app.util.JsonUtil;
import app.account.wechat.WechatLoginPresenter;
import app.account.wechat.WechatView;
import wechat.login.AuthResult;
import wechat.login.support.WxApiHelper;

public class BindWechatActivity extends BaseMvpActivity<WechatLoginPresenter> implements WechatView, QRCodeView.AuthListener {
    @Autowired(name = "bind_wechat")
    public boolean bindMode = true;
    public QRCodeView qrCodeView;
    public BroadcastReceiver wechatReceiver;

    public BindWechatActivity() {
        // Without the QR code, layout id 0 is passed to the base class.
        super(shouldShowQrCode() ? R.layout.user_activity_login_window_qrcode : 0);
    }

    @Override
    public WechatLoginPresenter createPresenter() {
        return new WechatLoginPresenter();
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        if (shouldShowQrCode()) {
            // -1 is MATCH_PARENT, so the window fills the screen in both directions.
            getWindow().setLayout(-1, -1);
            TextView tvTip = findViewById(R.id.tv_tip);
            String format = getString(R.string.user_string_bind_wechat);
            tvTip.setText(bindMode ? format : getString(R.string.user_string_unbind_wechat));
            qrCodeView = findViewById(R.id.view_qrcode);
            qrCodeView.setAuthListener(this);
            // A tap on the root view of the content area closes the screen.
            final ViewGroup parent = findViewById(android.R.id.content);
            final View view = parent.getChildAt(0);
            view.setOnClickListener((new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BindWechatActivity.this.finish();
                }
            }));
        } else {
            // Kept in a field so that onDestroy can unregister it; only this branch assigns it.
            wechatReceiver = ErrCodeReciver.register(this, "com.velrevex.wx.app.login", new ErrCodeReciver.AuthCallback() {
                @Override
                public void onSuccess(int errCode, String code) {
                    presenter.fetchWechatInfo(code);
                }

                @Override
                public void onCancel() {
                    finish();
                }

                @Override
                public void onError() {
                    showToast("登录失败");
                }
            });
            // Authorization starts only after the receiver is registered, so its result broadcast
            // has a listener.
            WxApiHelper.getInstance().authorize();
        }
    }

    @Override
    public void onAuthChanged(AuthResult authResult) {
        if (authResult.isSuccess()) {
            presenter.fetchWechatInfo(authResult.getCode());
        } else {
            showToast(getString(R.string.user_string_error));
            finish();
        }
    }

    @Override
    public void showWechatInfo(WechatInfo wechatInfo) {
        if (bindMode) {
            presenter.login(wechatInfo.getOpenid(), wechatInfo.getUnionid(), JsonUtil.toJson(wechatInfo));
        } else {
            presenter.bindWechat(wechatInfo.getUnionid());
        }
    }

    @Override
    public void onMessage(String text) {
        showToast(text);
        // In QR mode a message refreshes the ticket, so the user can scan again; without the QR
        // view the screen closes instead.
        if (qrCodeView != null) {
            qrCodeView.refreshTicket();
        } else {
            finish();
        }
    }

    @Override
    public void onLoginSuccess() {
        finishWithMessage(getString(R.string.user_string_bind_wechat_success));
    }

    @Override
    public void onLogout() {
        finish();
    }

    @Override
    public void onBindSuccess() {
        finishWithMessage(getString(R.string.user_string_unbind_wechat_success));
    }

    @Override
    public boolean shouldCheckSecurity() {
        return false;
    }

    public final void finishWithMessage(String msg) {
        setResult(RESULT_OK);
        showSuccessToast(msg);
        finish();
    }

    @Override
    public boolean useFocusHandler() {
        return false;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.wechatReceiver != null) {
            unregisterReceiver(this.wechatReceiver);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The QR view listens only while the activity is resumed, and onResume starts it again.
        if (qrCodeView != null) {
            qrCodeView.stopListening();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (qrCodeView != null) {
            qrCodeView.startListening();
        }
    }

    public static boolean shouldShowQrCode() {
        // The QR path is used on the MI_SOUND channel, in debug builds, or when
        // checkWxAvailable(false) returns false.
        return ChannelConfig.matchesChannel(ChannelConfig.Channel.MI_SOUND) || ChannelConfig.isDebug() || !WxApiHelper.getInstance().checkWxAvailable(false);
    }
}
