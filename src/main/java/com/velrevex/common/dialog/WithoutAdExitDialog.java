/*
 * Declares the cancel button of an exit dialog without an ad area, with cancel and exit taps both
 * routed to onClickText.
 */
package com.velrevex.common.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrevex.common.R2;

import app.dialog.ui.BaseDialog;

/**
 * Exit dialog.
 * 退出对话框
 */
public class WithoutAdExitDialog extends BaseDialog {
    @BindView(R2.id.tv_cancel)
    public TextView tvCancel;

    @OnClick({R2.id.tv_cancel, R2.id.tv_exit})
    public void onClickText(View v) {
        throw null;
    }

    protected WithoutAdExitDialog() {
        super(null);
    }
}
