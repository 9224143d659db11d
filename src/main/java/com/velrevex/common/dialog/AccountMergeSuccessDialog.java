/*
 * Confirms a successful account merge with a single button that closes it. The button is marked
 * selected and also given focus after layout. Tapping outside is reported as not cancelling, so
 * the user is led to press confirm.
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

import app.dialog.ui.BaseDialog;

/**
 * 帐号合并成功提示弹窗
 */
public class AccountMergeSuccessDialog extends BaseDialog {


    @BindView(R2.id.tv_confirm)
    public TextView tvConfirm;

    public AccountMergeSuccessDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_dialog_account_merge_success;
    }

    @Override
    public void initViews(View view) {
        tvConfirm.setSelected(true);
        // Deferred with post so focus is requested once the view is attached to the shown window.
        tvConfirm.post(this::focusConfirm);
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
        return getDimensionSize(R.dimen.qb_px_460);
    }

    /**
     * Returns false so touches outside the dialog do not cancel it.
     */
    @Override
    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    @OnClick({R2.id.tv_confirm})
    public void onClickBtn(View v) {
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            dismiss();
        }
    }
}
