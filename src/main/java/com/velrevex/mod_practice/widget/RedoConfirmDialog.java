/*
 * Shows a redo confirmation dialog whose layout, size and view setup are supplied to BaseDialog
 * through the overrides below. initViews wires the ensure button to run the caller's
 * RedoConfirmCallback and then dismiss, while the close icon only dismisses. When
 * ChannelConfig.isDebug() is true the close icon is hidden and the ensure button scales on focus,
 * so the dialog can be closed only by the ensure button or a touch outside.
 */
package com.velrevex.mod_practice.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.velrevex.mod_practice.R;
import com.velrevex.mod_practice.R2;

import app.channel.ChannelConfig;
import app.dialog.ui.BaseDialog;
import app.util.AnimationUtil;

public class RedoConfirmDialog extends BaseDialog {

    public RedoConfirmDialog(@NonNull Context context, RedoConfirmCallback confirmCallback) {
        super(context);
        this.confirmCallback = confirmCallback;
    }

    @BindView(R2.id.tv_ensure)
    public TextView tvEnsure;
    @BindView(R2.id.iv_close)
    public ImageView ivClose;

    public RedoConfirmCallback confirmCallback;

    /**
     * Runs the callback before dismissing, so the caller acts while the dialog is still showing;
     * with a null callback the click just closes the dialog.
     */
    private void onEnsureClick(View v) {
        if (confirmCallback != null) {
            confirmCallback.onConfirm();
        }
        dismiss();
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.practice_dialog_redo_confirm;
    }

    @Override
    public void initViews(View view) {
        tvEnsure.setOnClickListener(v -> onEnsureClick(v));
        if (ChannelConfig.isDebug()) {
            ivClose.setVisibility(View.GONE);
            tvEnsure.setOnFocusChangeListener(AnimationUtil::scaleView);
        } else {
            ivClose.setOnClickListener(v -> onCancelClick(v));
        }
    }

    @Override
    public int getHeight() {
        return getDimensionSize(R.dimen.qb_px_274);
    }

    @Override
    public int getWidth() {
        return getDimensionSize(R.dimen.qb_px_526);
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    public interface RedoConfirmCallback {
        void onConfirm();
    }
}
