/*
 * Non-cancelable children's-privacy dialog. asksAge chooses between asking for the user's age (14
 * or older / under 14 buttons) and reminding users under 14 to get guardian consent. Both variants
 * append three tappable links, to the user agreement, the privacy policy and the children's
 * privacy statement, and each link opens its page through Router. Both buttons notify the optional
 * ConfirmListener and then dismiss.
 */
package com.velrevex.common.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.route.Router;
import app.dialog.ui.BaseDialog;
import app.dialog.ui.ConfirmListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrevex.common.R;
import com.velrevex.common.R2;

/**
 * 儿童隐私提示 <br/>
 */

public class ChildPrivateDialog extends BaseDialog {

    /**
     * When true, shows the age question and relabels both buttons; when false, the layout's own
     * button labels stay.
     */
    public boolean asksAge;
    /**
     * When false, the dim amount is 0, so the window behind is not darkened.
     */
    public boolean dimEnabled;
    /**
     * May be null; the buttons still dismiss the dialog.
     */
    public ConfirmListener listener;

    @BindView(R2.id.tv_content)
    public TextView tvContent;

    @BindView(R2.id.tv_ensure)
    public TextView tvEnsure;

    @BindView(R2.id.tv_cancel)
    public TextView tvCancel;

    public ChildPrivateDialog(@NonNull Context context, boolean asksAge, boolean dimEnabled, ConfirmListener listener) {
        super(context);
        this.asksAge = asksAge;
        this.dimEnabled = dimEnabled;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_dialog_child_private;
    }

    @Override
    public float getDimAmount() {
        return dimEnabled ? super.getDimAmount() : 0f;
    }

    @Override
    public void initViews(View view) {

        String simpleAppName = getString2(R.string.app_name);
        tvContent = findViewById(R.id.tv_content);

        if (asksAge) {

            // The leading spaces indent the first line of the paragraph.
            tvContent.setText("        " + simpleAppName + "重视未成年人的信息保护，请确认您的年龄便于平台基于个人信息保护政策加密存储和保护您的信息。您可以查看");
            tvEnsure.setText(getString2(R.string.common_string_age_14));
            tvCancel.setText(getString2(R.string.common_string_un_age_14));

        } else {
            tvContent.setText("        由于您未满14岁，请确保您已获得监护人的同意，再使用App内功能。您可以查看");
        }

        // Appending a SpannableString keeps its ClickableSpan, so each link title stays tappable
        // within the one TextView.
        tvContent.append(createClickableSpan("《" + simpleAppName + "用户协议》", v -> Router.create().openProtocolFirst()));
        tvContent.append("、");
        tvContent.append(createClickableSpan("《" + simpleAppName + "隐私政策》", v -> Router.create().openProtocolHome()));
        tvContent.append("和");
        tvContent.append(createClickableSpan("《儿童隐私保护声明》", v -> Router.create().openProtocolThird()));
        tvContent.append("查看您享有的权益及相应条款。");

        // Without LinkMovementMethod the spans are drawn but taps on them do nothing.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Covers the whole text with one ClickableSpan. updateDrawState sets only the colour and does
     * not call super, so the link is drawn without the default underline.
     */
    public final SpannableString createClickableSpan(String text, View.OnClickListener onClickListener) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onClickListener.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#14C8FF"));
            }
        }, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public int getWidth() {
        return getDimensionSize(R.dimen.qb_px_508);
    }

    @Override
    public int getHeight() {
        return getDimensionSize(R.dimen.qb_px_345);
    }

    @OnClick(R2.id.tv_cancel)
    public void onCancel() {

        // The listener is optional; the dialog is dismissed either way.
        if (listener != null) listener.onCancel();

        dismiss();
    }

    @OnClick(R2.id.tv_ensure)
    public void onEnsure() {

        if (listener != null) listener.onConfirm();

        dismiss();
    }

    @Override
    public boolean isCancelable() {
        return false;
    }
}
