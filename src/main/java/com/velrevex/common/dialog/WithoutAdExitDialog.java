/*
 * Declares the cancel button of an exit dialog without an ad area, with cancel and exit taps both
 * routed to onClickText.
 */
package com.velrevex.common.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrevex.common.R;
import com.velrevex.common.R2;

import app.dialog.ui.BaseDialog;

/**
 * Exit dialog.
 * 退出对话框
 */
public class WithoutAdExitDialog extends BaseDialog {
    @BindView(R2.id.tv_cancel)
    public TextView tvCancel;

    @Override
    public int getLayoutId() {
        return R.layout.common_dialog_exit_without_ad;
    }

    @Override
    public void initViews(View view) {
        tvCancel.post(tvCancel::requestFocus);
    }

    @Override
    public int getWidth() {
        return getDimensionSize(R.dimen.qb_px_500);
    }

    @Override
    public int getHeight() {
        return getDimensionSize(R.dimen.qb_px_280);
    }

    @OnClick({R2.id.tv_cancel, R2.id.tv_exit})
    public void onClickText(View v) {
        throw null;
    }

    protected WithoutAdExitDialog() {
        super(null);
    }
}
