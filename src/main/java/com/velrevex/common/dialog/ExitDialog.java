/*
 * Exit prompt with cancel and exit buttons, plus an area showing either a service QR code with tip
 * text or an ad. Callers set the QR source and the ad before showing. After that, initViews
 * applies the QR, onStart picks the ad or the service group, onStop pauses the ad and dismiss
 * releases it. Exit closes the dialog and quits through AppManager.
 */
package com.velrevex.common.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrevex.common.R;
import com.velrevex.common.R2;
import com.velrevex.common.arouter.service.MiService;
import com.velrevex.common.bean.AD;
import com.velrevex.common.utils.PhotoUtil;
import com.velrevex.common.widget.ADView;

import app.channel.ChannelConfig;
import app.service.ServiceLocator;
import app.dialog.ui.BaseDialog;
import app.util.AppManager;

/**
 * Exit dialog.
 * 退出对话框
 */
public class ExitDialog extends BaseDialog {

    @BindView(R2.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R2.id.tv_exit)
    public TextView tvExit;

    @BindView(R2.id.iv_qrcode)
    public ImageView ivQrCode;
    @BindView(R2.id.view_ad)
    public ADView adView;
    @BindView(R2.id.view_frame)
    public View viewFrame;
    @BindView(R2.id.group_service)
    public Group groupService;
    @BindView(R2.id.tv_tip)
    public TextView tvTip;
    /**
     * QR state is saved even before views are bound, so initViews can apply it later; a resource
     * id above zero wins over qrContent.
     */
    public int qrResId;
    public String qrContent;
    public String tipText;
    public AD ad;

    public ExitDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_dialog_exit;
    }

    @Override
    public void initViews(View v) {
        tvCancel.post(this::focusCancel);
        // Example: with qrResId 0 and qrContent set, the content string loads; with qrResId set,
        // the resource and tip load and qrContent is ignored.
        if (qrResId > 0) {
            showQrCode(qrResId, tipText);
        } else {
            showQrContent(qrContent);
        }

        // The frame is visible while the ad view has focus and hidden when focus leaves it.
        adView.setOnFocusChangeListener(this::setFrameVisible);
        // Outside debug builds, the buttons cannot take focus in touch mode, and cancel is marked
        // selected instead.
        if (!ChannelConfig.isDebug()) {
            tvCancel.setSelected(true);
            tvCancel.setFocusableInTouchMode(false);
            tvExit.setFocusableInTouchMode(false);
        }
    }

    private void setFrameVisible(View view, boolean visible) {
        viewFrame.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void focusCancel() {
        tvCancel.requestFocus();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The ad is released only after the dialog is dismissed; onStop merely pauses it.
        adView.release();
    }

    public void setAd(AD ad) {
        this.ad = ad;
    }

    @Override
    public int getWidth() {
        return getDimensionSize(R.dimen.qb_px_500);
    }

    @Override
    public int getHeight() {
        return getDimensionSize(R.dimen.qb_px_420);
    }

    /**
     * 显示二维码
     */
    public void showQrCode(int resId, String tipText) {
        qrResId = resId;
        this.tipText = tipText;
        // The null checks let this run before binding; the stored values are applied by initViews.
        if (ivQrCode != null && resId > 0) {
            PhotoUtil.loadImageSafe(ivQrCode, resId);
        }
        if (tvTip != null) {
            tvTip.setText(tipText);
        }
    }

    @OnClick({R2.id.tv_cancel, R2.id.tv_exit})
    public void onClickText(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_exit) {
            // On the MI channel in debug builds, MiService is asked to query orders before the app
            // exits; a null service skips this step.
            if (ChannelConfig.matchesChannel(ChannelConfig.Channel.MI) && ChannelConfig.isDebug()) {
                MiService miService = ServiceLocator.getMiService();
                if (miService != null) {
                    miService.queryOrder();
                }
            }
            dismiss();
            AppManager.getInstance().exitApp();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // setAd must come before start. With no ad, or one that need not show, the service group
        // stays visible and the ad is hidden; the open is reported either way.
        boolean isNeedShow = ad != null && ad.isNeedShow();
        groupService.setVisibility(isNeedShow ? View.GONE : View.VISIBLE);
        adView.setVisibility(isNeedShow ? View.VISIBLE : View.GONE);
        adView.reportOpen();
        if (isNeedShow) {
            bindAdView(ad);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        adView.pause();
    }

    /**
     * 展示二维码
     */
    public void showQrContent(String qrCode) {
        qrContent = qrCode;
        if (ivQrCode != null && !TextUtils.isEmpty(qrCode)) {
            PhotoUtil.loadImageSafe(ivQrCode, qrCode);
        }
    }

    public final void bindAdView(AD ad) {
        adView.setAd(ad);
        // The ad's countdown and skip controls are turned off inside this dialog.
        adView.getConfig().setCount(0);
        adView.getConfig().setActive(false);
    }
}
