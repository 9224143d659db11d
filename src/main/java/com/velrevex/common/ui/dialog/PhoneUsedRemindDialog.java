/*
 * Cancelable dialog telling the user their phone number is already in use, with a customer-service
 * QR code. initViews builds the two-colour message from spans and loads the QR image from the
 * customer code that AppViewModel's services return. It hides the close button when
 * ChannelConfig.isDebug() is true; otherwise tapping close just dismisses.
 */
package com.velrevex.common.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.image.glide.GlideImageLoader;
import app.channel.ChannelConfig;
import app.dialog.ui.BaseDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrevex.common.R;
import com.velrevex.common.R2;
import com.velrevex.common.viewmodel.AppViewModel;

public class PhoneUsedRemindDialog extends BaseDialog {

    @BindView(R2.id.tv_content)
    public TextView tvContent;

    @BindView(R2.id.iv_qrcode)
    public ImageView ivQRcode;

    @BindView(R2.id.iv_close)
    public ImageView tvClose;

    public PhoneUsedRemindDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_dialog_phone_used_remind;
    }

    @Override
    public void initViews(View view) {

        tvContent = findViewById(R.id.tv_content);

        // setText resets the text, and the appends after it keep their colour spans.
        tvContent.setText("您的");

        tvContent.append(createColoredSpan("手机号已被使用","#FF6E04"));
        tvContent.append(createColoredSpan("，为了您的\n帐号安全,请尽快联系客服处理。","#333333"));

        String qrCode = AppViewModel.requireInstance().fetchServices(true, null).getCustomerCode();
        // The customer code string is passed to the image loader as the image source.
        GlideImageLoader.getInstance().load2(ivQRcode, qrCode);

        // When true, the close view is gone, so onCancel cannot be reached through it.
        if(ChannelConfig.isDebug()){
            tvClose.setVisibility(View.GONE);
        }
    }

    /**
     * Uses a ClickableSpan only for its colour: onClick is empty, and no LinkMovementMethod is set
     * on tvContent. mColor must be a form Color.parseColor accepts, such as "#FF6E04", or it
     * throws IllegalArgumentException.
     */
    public final SpannableString createColoredSpan(String text,String mColor) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) { }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor(mColor));
            }
        }, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    @Override
    public int getWidth() {
        return getDimensionSize(R.dimen.qb_px_504);
    }

    @Override
    public int getHeight() {
        return getDimensionSize(R.dimen.qb_px_442);
    }

    @OnClick(R2.id.iv_close)
    public void onCancel() {
        dismiss();
    }

    @Override
    public boolean isCancelable() {
        return true;
    }
}
