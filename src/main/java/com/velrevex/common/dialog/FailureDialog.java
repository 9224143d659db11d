/*
 * Shows collected error text with a reload button. Callers add lines through appendMessage before
 * or while the dialog is showing. initViews shows whatever has been collected so far, and later
 * appends update the text at once. Reload only notifies OnReloadListener and leaves the dialog
 * open.
 */
package com.velrevex.common.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrevex.common.R;
import com.velrevex.common.R2;

import app.dialog.ui.BaseDialog;

public class FailureDialog extends BaseDialog {

    @BindView(R2.id.tv_text)
    public TextView tvText;
    public OnReloadListener reloadListener;

    public FailureDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_dialog_failure;
    }

    @Override
    public void initViews(View view) {
        setCanceledOnTouchOutside(true);
        refreshText();
        setCanceledOnTouchOutside(true);
    }

    public String message;

    @Override
    public boolean equals(@Nullable Object obj) {
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * 追加错误信息
     */
    public void appendMessage(String msg) {
        // The first call turns a null msg into an empty string as the base. Later lines go on a
        // new line unless already contained. Example: "A" then "B" gives "A\nB", while adding "A"
        // again, or "B" to "AB", changes nothing.
        if (message == null) {
            message = msg == null ? "" : msg;
        } else if (msg != null && !message.contains(msg)) {
            message = message + "\n" + msg;
        }
        // Before the dialog shows, only message is updated; initViews writes it then.
        if (isShowing()) {
            refreshText();
        }
    }

    public final void refreshText() {
        // An empty message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(message)) {
            tvText.setText(message);
        }
    }

    public void setReloadListener(OnReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    @Override
    public int getWidth() {
        return getDimensionSize(R.dimen.qb_px_470);
    }

    @Override
    public int getHeight() {
        return getDimensionSize(R.dimen.qb_px_380);
    }

    @Override
    public float getDimAmount() {
        return 0.6f;
    }

    /**
     * A null listener makes the reload tap do nothing.
     */
    @OnClick({R2.id.ib_reload})
    public void onReloadClick() {
        if (reloadListener != null) {
            reloadListener.onReload();
        }
    }

    public interface OnReloadListener {
        void onReload();
    }
}
