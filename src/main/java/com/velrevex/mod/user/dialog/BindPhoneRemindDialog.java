/*
 * Fixed-size prompt asking the user to bind a phone number, with coloured text built from spans
 * and two exits. The ensure button calls a ConfirmListener, while the close icon just closes. Both
 * exits store the dialog's creation time in PrefsUtil under "bind_phone_remind_dialog". When
 * ChannelConfig.isDebug() is true, the close icon is hidden, the ensure button takes focus and
 * scales, touches outside cancel the dialog and back closes it; otherwise back does nothing.
 */
package com.velrevex.mod.user.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrevex.mod.user.R;
import com.velrevex.mod.user.R2;

import app.channel.ChannelConfig;
import app.dialog.ui.BaseDialog;
import app.util.Logger;
import app.util.PrefsUtil;

public class BindPhoneRemindDialog extends BaseDialog {

    public ConfirmListener confirmListener;
    /**
     * Set when the dialog object is created, not when it is shown; trackClose stores this value.
     */
    public Long createTime=System.currentTimeMillis();
    @BindView(R2.id.tv_content)
    public TextView tvContent;
    @BindView(R2.id.tv_ensure)
    public TextView tvEnsure;
    @BindView(R2.id.iv_close)
    public ImageView tvClose;

    public BindPhoneRemindDialog(@NonNull Context context, ConfirmListener confirmListener) {
        super(context);
        Logger.logDebug("MineFragment", "timeStamp=" + createTime);

        this.confirmListener = confirmListener;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        // Outside touches cancel only when the flag holds, and such a cancel goes through neither
        // onCancel nor trackClose.
        return  ChannelConfig.isDebug();
    }

    @Override
    public boolean isCancelable() {
        return  true;
    }

    @Override
    public int getWidth() {
        return getDimensionSize(R.dimen.qb_px_504);
    }

    @Override
    public int getHeight() {
        return getDimensionSize(R.dimen.qb_px_442) ;
    }

    /**
     * Posted with a 50 ms delay from initViews rather than called directly there.
     */
    private void focusEnsureButton() {
        tvEnsure.requestFocus();
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_dialog_bind_phone_remind;
    }

    @Override
    public void initViews(View view) {
        tvContent = findViewById(R.id.tv_content);
        tvContent.setText(buildColoredSpan("为防止账号丢失，请绑定手机号","#333333"));
        tvContent.append("\n");
        // The percentage gets its own colour span, and the text appended after it is plain, drawn
        // in the TextView's default colour.
        tvContent.append(buildColoredSpan("98%","#FF6E04"));
        tvContent.append("的用户已经绑定\n \u7ed1\u5b9a\u9700\u8981\u5148\u9000\u51fa\u767b\u5f55");
        if( ChannelConfig.isDebug()){
            tvClose.setVisibility(View.GONE);
            tvEnsure.postDelayed(this::focusEnsureButton, 50);
            tvEnsure.setOnFocusChangeListener((v, hasFocus) -> {
                float scale = hasFocus ? 1.1f : 1.0f;
                ViewCompat.animate(v).scaleX(scale).scaleY(scale).setDuration(300).start();
            });

        }
    }

    @Override
    public void onBackPressed() {
        // When the flag is false, back presses are swallowed and the dialog stays open.
        if (ChannelConfig.isDebug()){
            trackClose();
            super.onBackPressed();
        }
    }

    @OnClick(R2.id.iv_close)
    public void onCancel() {
        trackClose();
        dismiss();
    }

    @OnClick(R2.id.tv_ensure)
    public void onEnsure() {
        // The listener is optional; with none set, the button still records the time and closes.
        if(null!=confirmListener){
            confirmListener.onConfirm();
        }
        trackClose();
        dismiss();
    }
    /**
     * Always writes createTime, so closing the same instance again stores the same old time.
     */
    public final void trackClose(){
        PrefsUtil.put("bind_phone_remind_dialog",createTime);
    }

    public interface ConfirmListener {
        void onConfirm();
    }
    /**
     * The ClickableSpan is used only for its colour in updateDrawState; onClick is empty. colorStr
     * must be a form Color.parseColor accepts, such as "#FF6E04", or drawing throws
     * IllegalArgumentException.
     */
    public final SpannableString buildColoredSpan(String text, String colorStr) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor(colorStr));
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
