/*
 * Fixed-size dialog that shows a tip containing wechatId, with part of the tip coloured. On
 * confirm it copies wechatId to the clipboard, shows a toast only if the copy succeeded, and
 * closes. Touches outside the dialog also close it.
 */
package com.velrevex.mod.user.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrevex.mod.user.R;
import com.velrevex.mod.user.R2;

import app.dialog.ui.BaseDialog;
import app.util.ClipboardUtil;
import app.util.ToastUtils;

public class WechatServiceTipsDialog extends BaseDialog {
    /**
     * Inserted into the tip through String.format and copied by onEnsure; both use the value given
     * to the constructor.
     */
    public  String wechatId;
    @BindView(R2.id.tv_content)
    public TextView tvContent;

    public WechatServiceTipsDialog(@NonNull Context context,String wechatId) {
        super(context);
        this.wechatId = wechatId;
    }

    @Override
    public int getWidth() {
        return getDimensionSize(R.dimen.qb_px_430);
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getHeight() {
        return getDimensionSize(R.dimen.qb_px_316) ;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_dialog_wecaht_service_tips;
    }

    @Override
    public void initViews(View view) {
        tvContent = findViewById(R.id.tv_content);
        String string = String.format(getString2(R.string.user_string_service_wechat_tips_s), wechatId);
        // append rather than setText, so any text the layout already puts in tv_content stays
        // ahead of the tip.
        tvContent.append(buildColoredSpan(string, "#FF229DFF"));

    }

    @OnClick(R2.id.tv_ensure)
    public void onEnsure() {
        // The dialog closes whether or not the copy succeeds; only the toast depends on the
        // result.
        if (ClipboardUtil.copyToClipboard(getContext(), wechatId)) {
            ToastUtils.show(getContext(), getString2(R.string.user_string_already_copy_to_clipboard));
        }
        dismiss();
    }


    // Colors the text from index 20 to the end
    public final SpannableString buildColoredSpan(String text, String colorStr) {
        // The formatted tip must be longer than 20 characters. A shorter one makes setSpan throw,
        // because the span start would pass the text end.
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // colorStr must parse with Color.parseColor, as "#FF229DFF" does, or drawing
                // throws IllegalArgumentException.
                ds.setColor(Color.parseColor(colorStr));
            }
        }, 20, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
