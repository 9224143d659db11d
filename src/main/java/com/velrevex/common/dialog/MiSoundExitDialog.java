/*
 * Declares the views of an exit dialog layout: cancel button, QR image, ad view, focus frame and
 * service group. MiSoundExitDialog_ViewBinding fills them, with cancel and exit taps both routed
 * to onClickText.
 */
package com.velrevex.common.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrevex.common.R;
import com.velrevex.common.R2;
import com.velrevex.common.widget.ADView;

import app.dialog.ui.BaseDialog;

/**
 * Exit dialog.
 * 退出对话框
 */
public class MiSoundExitDialog extends BaseDialog {

    /**
     * tv_exit has no field here; the binding keeps that view itself.
     */
    @BindView(R2.id.tv_cancel)
    public TextView tvCancel;

    @BindView(R2.id.iv_qrcode)
    public ImageView ivQrCode;
    @BindView(R2.id.view_ad)
    public ADView adView;
    @BindView(R2.id.view_frame)
    public View viewFrame;
    @BindView(R2.id.group_service)
    public Group groupService;

    @Override
    public int getLayoutId() {
        return R.layout.common_dialog_exit;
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
        return getDimensionSize(R.dimen.qb_px_420);
    }

    @OnClick({R2.id.tv_cancel, R2.id.tv_exit})
    public void onClickText(View v) {
        throw null;
    }

    protected MiSoundExitDialog() {
        super(null);
    }
}
