/*
 * Shows a fixed-size dialog telling the user an account merge failed, with the caller's reason
 * placed into the tip sentence and a service entry that opens the service page through Router. The
 * close icon dismisses it through the ButterKnife click binding. When ChannelConfig.isDebug() is
 * true, the close icon is hidden and focus moves to the service entry instead.
 */
package com.velrevex.common.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrevex.common.R;
import com.velrevex.common.R2;

import app.channel.ChannelConfig;
import app.route.Router;
import app.dialog.ui.BaseDialog;

/**
 * 帐号合并失败弹窗
 */
public class AccountMergeFailDialog extends BaseDialog {

    @BindView(R2.id.tv_tip2)
    public TextView tvTip2;
    @BindView(R2.id.tv_service)
    public TextView tvService;
    @BindView(R2.id.iv_close)
    public ImageView ivClose;
    /**
     * Reason text, inserted as-is, so a null value shows up as the word "null" in the tip.
     */
    public String message;

    public AccountMergeFailDialog(@NonNull Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_dialog_account_merge_fail;
    }

    @Override
    public void initViews(View view) {
        tvTip2.setText("由于" + this.message + "，帐号合并未能成功");
        if (ChannelConfig.isDebug()) {
            ivClose.setVisibility(View.GONE);
            // Posted so the focus request runs only after the view is attached to the shown
            // window.
            tvService.post(this::focusService);
        } else {
            tvService.setSelected(true);
        }
        // Tapping the service entry leaves the dialog open; only the close icon dismisses it.
        tvService.setOnClickListener(v -> Router.create().openService());
    }

    private void focusService() {
        tvService.requestFocus();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public int getWidth() {
        return getDimensionSize(R.dimen.qb_px_460);
    }

    @Override
    public int getHeight() {
        return getDimensionSize(R.dimen.qb_px_420);
    }

    @OnClick({R2.id.iv_close})
    public void onClickBtn(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }
}
