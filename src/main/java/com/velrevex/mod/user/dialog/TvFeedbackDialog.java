/*
 * Fixed-size dialog that shows a QR code and a text tip. initViews builds a feedback URL from the
 * channel's uid, channel, terminal and product codes plus the app name and version. It encodes
 * that URL into a bitmap with QrCodeEncoder and shows it, then writes the serviceWechat value
 * given to the constructor into the tip line.
 */
package com.velrevex.mod.user.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.velrevex.mod.user.R;
import com.velrevex.mod.user.R2;

import app.capture.encode.QrCodeEncoder;
import app.channel.ChannelConfig;
import app.dialog.ui.BaseDialog;
import app.util.AppUtil;
import app.util.Logger;

public class TvFeedbackDialog extends BaseDialog {
    public  final String serviceWechat;

    @BindView(R2.id.iv_qrcode)
    public ImageView ivQrcode;
    @BindView(R2.id.tv_tips)
    public TextView tvTips;

    public TvFeedbackDialog(@NonNull Context context, String serviceWechat) {
        super(context);
        this.serviceWechat = serviceWechat;
    }

    @Override
    public int getWidth() {
        return getDimensionSize(R.dimen.qb_px_500) ;
    }

    @Override
    public int getHeight() {
        return getDimensionSize(R.dimen.qb_px_346) ;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_dialog_feedback_tv;
    }

    @Override
    public void initViews(View view) {
        // Query values are concatenated exactly as returned; the app name comes from getString2
        // and the version from AppUtil.
        String feedbackUrl="https://www.service.example/h5/feedback.html?uid=" + ChannelConfig.getUid() + "&channel_id=" + ChannelConfig.getChannelId2() + "&terminal_id=" + ChannelConfig.getPlatformCode() + "&product_id=" + ChannelConfig.getProductCode() + "&name=" + getString2(R.string.app_name) + "&version=" + AppUtil.getVersionName(getContext());

        Logger.logDebug("FeedBackDialog", "feedbackUrl=" + feedbackUrl);
        // The bitmap is square, with both sides taken from the dimen qb_px_180, and it is encoded
        // on the calling thread each time initViews runs.
        Bitmap faqBitmap = QrCodeEncoder.encodeQrCode(feedbackUrl, getDimensionSize(R.dimen.qb_px_180), getDimensionSize(R.dimen.qb_px_180));
        // A null serviceWechat would be printed as "null" by string concatenation.
        tvTips.setText("或者可以直接客服反馈，客服微信：" + serviceWechat);
        ivQrcode.setImageBitmap(faqBitmap);
    }
}
