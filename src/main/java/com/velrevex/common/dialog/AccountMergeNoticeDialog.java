/*
 * Asks the user to confirm an account merge. Confirm calls the caller's OnConfirmListener and then
 * closes the dialog; cancel only closes it. The ButterKnife binding routes both buttons to
 * onClickBtn, which tells them apart by view id. When ChannelConfig.isDebug() is true, the confirm
 * button gets focus after layout; otherwise it is only marked selected.
 */
package com.velrevex.common.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrevex.common.R;
import com.velrevex.common.R2;

import app.channel.ChannelConfig;
import app.dialog.ui.BaseDialog;

/**
 * 帐号合并提示弹窗
 */
public class AccountMergeNoticeDialog extends BaseDialog {


    @BindView(R2.id.tv_confirm)
    public TextView tvConfirm;
    @BindView(R2.id.tv_cancel)
    public TextView tvCancel;
    /**
     * May be null, in which case confirm just closes the dialog.
     */
    public OnConfirmListener listener;

    public AccountMergeNoticeDialog(@NonNull Context context, OnConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_dialog_account_merge_notice;
    }

    @Override
    public void initViews(View view) {
        if (ChannelConfig.isDebug()) {
            tvConfirm.post(this::focusConfirm);
        } else {
            tvConfirm.setSelected(true);
        }
    }

    private void focusConfirm() {
        tvConfirm.requestFocus();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public int getWidth() {
        return getDimensionSize(R.dimen.qb_px_540);
    }

    @Override
    public int getHeight() {
        return getDimensionSize(R.dimen.qb_px_420);
    }

    @OnClick({R2.id.tv_confirm, R2.id.tv_cancel})
    public void onClickBtn(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            if (listener != null) {
                listener.onConfirm();
            }
            // Dismiss runs after the callback, so the listener still sees the dialog as showing.
            dismiss();
        }
    }

    /**
     * Called once for each confirm tap, before the dialog closes.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }
}
