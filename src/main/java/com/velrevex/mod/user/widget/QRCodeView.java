/*
 * Shows a WeChat login QR code inside a frame. It fetches a ticket from the main service, passes
 * it to WxLoginManager to request authorization, and displays the QR image that comes back. While
 * a request runs, a rotating loading image replaces the QR image, and tapping the frame or the
 * loading image requests a fresh ticket. Login results arrive through the WxLoginManager callback
 * and are forwarded to an optional AuthListener. Callers pair startListening with stopListening so
 * that WxLoginManager's listener points at this view only while it should receive results.
 */
package com.velrevex.mod.user.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velrevex.common.bean.WechatSdkTicket;
import com.velrevex.common.network.base.Entity;
import com.velrevex.common.network.base.EntityObserver;
import com.velrevex.common.ui.base.BaseActivity;
import com.velrevex.mod.user.R;

import app.channel.ChannelConfig;
import app.net.error.ApiException2;
import app.network.ApiFactory;
import app.rx.util.RxSchedulers;
import app.util.ToastUtils;
import io.reactivex.disposables.Disposable;
import wechat.login.AuthResult;
import wechat.login.support.WxLoginManager;

import java.util.ArrayList;
import java.util.List;

public class QRCodeView extends FrameLayout implements View.OnClickListener, WxLoginManager.LoginCallback {
    public ImageView ivQrcode;
    public ImageView ivLoading;
    public String ticket;
    public AuthListener authListener;
    public ObjectAnimator rotateAnimator;

    /**
     * disposeAll disposes every non-null entry but never removes any, so the list keeps its
     * disposed items afterwards.
     */
    public List<Disposable> disposables = new ArrayList<>();

    /**
     * Asks for a ticket using the channel's product code and "v3", with the call composed through
     * RxSchedulers.ioToMainTransformer; success and server errors then drive the view state
     * through the overrides below.
     */
    private void getTicket() {
        ApiFactory
        .getMainService()
        .getWechatSdkTicket(ChannelConfig.getProductCode(), "v3")
        .compose(RxSchedulers.ioToMainTransformer())
        .subscribe(new EntityObserver<Entity<WechatSdkTicket>>(getContext(), false) {

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                QRCodeView.this.disposables.add(d);
                // Enters the loading state as soon as the request is subscribed, which starts the
                // spinner and hides any earlier QR image.
                switchViews(true, false);
            }

            @Override
            public void onSuccess(Entity<WechatSdkTicket> entity) {
                // A response without data only shows an error toast, and the view stays in the
                // loading state that onSubscribe set.
                if (entity.data != null) {
                    ticket = entity.data.getTicket();
                    // The QR image is not in this response; it arrives later through
                    // onAuthGotQrcode, which also ends the loading state.
                    WxLoginManager.getInstance().requestAuth(ChannelConfig.getWxAppId(), ticket);
                } else {
                    showToast(false, "获取二维码失败");
                }
            }

            @Override
            public void onServerError(ApiException2 throwable) {
                super.onServerError(throwable);
                // Stops the spinner but leaves the loading image visible, because that image's
                // click handler is what lets the user retry with getTicket.
                switchViews(false, false);
                if (getContext() instanceof BaseActivity) {
                    BaseActivity activity = (BaseActivity) getContext();
                    // Errors flagged isFromThrowable get a failure dialog whose retry action calls
                    // getTicket again, while other errors only get a toast; nothing is shown
                    // unless the context is a BaseActivity.
                    if (throwable.isFromThrowable()) {
                        //网络问题请求错误
                        activity.showFailureDialog(throwable.getMessage(), () -> getTicket());
                    } else {
                        //服务返回错误
                        activity.showToast(throwable.getMessage());
                    }
                }
            }
        });
    }

    public QRCodeView(Context context) {
        this(context, null);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three constructors end here, so every creation path inflates the layout, wires the
        // clicks, builds the animator and fires the first ticket request.
        init(context);
    }

    @Override
    public void onLoginResult(AuthResult result) {
        // A result that arrives while no AuthListener is set is dropped.
        if (null != authListener) {
            authListener.onAuthChanged(result);
        }
    }

    public final void disposeAll() {
        for (Disposable disposable : disposables) {
            if (null != disposable) {
                disposable.dispose();
            }
        }
    }

    /**
     * setupAnimator must run before getTicket, because onSubscribe calls switchViews, which starts
     * rotateAnimator and would hit a null animator otherwise.
     */
    public final void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.user_layout_qrcode, this);
        ivQrcode = findViewById(R.id.iv_qrcode);
        ivLoading = findViewById(R.id.iv_loading);
        ivLoading.setOnClickListener(this);
        setOnClickListener(this);
        setupAnimator();
        getTicket();
    }

    public final void setupAnimator() {
        // Turns the loading image through a full 360 degrees every 1500 ms at constant speed,
        // restarting from 0 indefinitely until cancelled.
        rotateAnimator = ObjectAnimator.ofFloat(ivLoading, "rotation", 0f, 360f);
        rotateAnimator.setDuration(1500);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
    }

    /**
     * Clearing WxLoginManager's listener stops login callbacks from reaching this view.
     */
    public void stopListening() {
        disposeAll();
        WxLoginManager.getInstance().setListener(null);
    }

    /**
     * Requests a new ticket and registers this view to receive the QR image and login results.
     */
    public void startListening() {
        getTicket();
        WxLoginManager.getInstance().setListener(this);
    }

    public void refreshTicket() {
        getTicket();
    }

    /**
     * Three outcomes: loading shows only the spinning ivLoading; not loading with a QR shows only
     * ivQrcode; not loading without a QR shows a still ivLoading as a retry target. hasQrcode is
     * ignored while loading is true.
     */
    public final void switchViews(boolean loading, boolean hasQrcode) {
        if (loading) {
            rotateAnimator.start();
            ivQrcode.setVisibility(View.GONE);
            ivLoading.setVisibility(View.VISIBLE);
        } else {
            rotateAnimator.cancel();
            if (hasQrcode) {
                ivLoading.setVisibility(View.GONE);
                ivQrcode.setVisibility(View.VISIBLE);
            } else {
                ivLoading.setVisibility(View.VISIBLE);
                ivQrcode.setVisibility(View.GONE);
            }
        }
    }

    public final void showToast(boolean isSuccess, String message) {
        if (isSuccess) {
            ToastUtils.showSuccess(getContext(), message);
        } else {
            ToastUtils.showError(getContext(), message);
        }
    }

    @Override
    public void onAuthGotQrcode(String path, byte[] imageData) {
        // imageData must be non-null because its length is read directly.
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
        ivQrcode.setImageBitmap(bitmap);
        switchViews(false, true);
    }

    @Override
    public void onClick(View view) {
        getTicket();
    }

    @Override
    public void onQrcodeScanned() {
        // A scan only produces a success toast here; the final outcome comes separately through
        // onLoginResult.
        showToast(true, getContext().getString(R.string.user_string_auth_success));
    }

    public void setAuthListener(AuthListener authListener) {
        this.authListener = authListener;
    }

    public interface AuthListener {
        void onAuthChanged(AuthResult authResult);
    }
}
