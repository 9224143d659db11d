/*
 * Declares a dialog whose content text view is injected from the R2 tv_content id, and whose
 * cancel and ensure views are routed to onCancel and onEnsure through ButterKnife click bindings.
 */
package com.velrevex.common.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrevex.common.R;
import com.velrevex.common.R2;

import app.dialog.ui.BaseDialog;

/**
 * 确认隐私协议弹窗
 */
public class UserPrivateDialog extends BaseDialog {

    @BindView(R2.id.tv_content)
    public TextView tvContent;

    @Override
    public int getLayoutId() {
        return R.layout.common_dialog_user_private;
    }

    @Override
    public void initViews(View view) {
        View ensure = view.findViewById(R.id.tv_ensure);
        ensure.post(ensure::requestFocus);
    }

    @Override
    public int getWidth() {
        return getDimensionSize(R.dimen.qb_px_600);
    }

    @Override
    public int getHeight() {
        return getDimensionSize(R.dimen.qb_px_540);
    }

    @OnClick(R2.id.tv_cancel)
    public void onCancel() {
        throw null;
    }

    @OnClick(R2.id.tv_ensure)
    public void onEnsure() {
        throw null;
    }

    protected UserPrivateDialog() {
        super(null);
    }
}
