/*
 * Non-cancelable notice dialog built from a Protocol: the remark becomes the title and the value,
 * parsed as HTML with working links, becomes the body. When ChannelConfig.isDebug() is false, the
 * agreement box must be ticked before the confirm listener runs, and cancel either dismisses or
 * exits the app depending on the product code. When it is true, the agreement row is hidden,
 * confirm goes straight through and cancel only dismisses.
 */
package com.velrevex.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import app.channel.ChannelConfig;
import app.route.Router;
import app.dialog.ui.BaseDialog;
import app.util.AppManager;
import app.util.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrevex.common.R;
import com.velrevex.common.R2;
import com.velrevex.common.bean.Protocol;

public class UpgradeNoticeDialog extends BaseDialog {

    /**
     * Must be non-null by the time initViews runs, which reads its remark and value.
     */
    public Protocol protocol;

    /**
     * When null, the confirm button does nothing and the dialog stays open.
     */
    public OnConfirmListener listener;

    @BindView(R2.id.tv_ensure)
    public TextView tvEnsure;

    @BindView(R2.id.tv_cancel)
    public TextView tvCancel;

    @BindView(R2.id.tv_content)
    public TextView tvContent;

    @BindView(R2.id.tv_title)
    public TextView tvTitle;

    @BindView(R2.id.cb_agree)
    public CheckBox cbAgree;

    @BindView(R2.id.tv_protocol)
    public TextView tvProtocol;

    @BindView(R2.id.group_protocol)
    public Group group;

    public UpgradeNoticeDialog(@NonNull Context context, Protocol protocol, OnConfirmListener listener) {
        super(context);
        this.protocol = protocol;
        this.listener = listener;
    }

    private void focusEnsure() {
        tvEnsure.requestFocus();
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_dialog_upgrade_notice;
    }

    @Override
    public void initViews(View view) {
        tvTitle.setText(protocol.getRemark());
        tvContent.setText(Html.fromHtml(protocol.getValue()));
        // LinkMovementMethod is needed for links in the HTML body to respond to taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        if (ChannelConfig.isDebug()) {
            group.setVisibility(View.GONE);
            // Focus moves to the confirm button 100 ms later, through the view's message queue.
            tvEnsure.postDelayed(() -> {
                focusEnsure();
            }, 100);
        } else{
            // Otherwise the button is only marked selected; focus is not requested.
            tvEnsure.setSelected(true);
        }
    }

    @Override
    public int getWidth() {
        return getDimensionSize(R.dimen.qb_px_820);
    }

    @Override
    public int getHeight() {
        return getDimensionSize(R.dimen.qb_px_606);
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @OnClick(R2.id.tv_cancel)
    public void onCancel() {

        if (ChannelConfig.isDebug()) {
            dismiss();
            return;
        }

        // Product code "1" just dismisses; any other value, including null, exits the whole app.
        if ("1".equals(ChannelConfig.getProductCode())) {
            dismiss();
        } else {
            AppManager.getInstance().exitApp();
        }
    }

    @OnClick(R2.id.tv_ensure)
    public void onEnsure() {

        // The dialog does not dismiss itself here; onConfirm receives it so the listener can
        // decide.
        if (listener != null) {

            if (ChannelConfig.isDebug()) {
                listener.onConfirm(this);
                return;
            }

            // If the box is unticked, a toast asks the user to read and agree to the membership
            // transfer agreement, and the dialog stays open.
            if (!cbAgree.isChecked()) {
                ToastUtils.show(getContext(), "请先阅读并同意勾选《会员迁移协议》");
            } else {
                listener.onConfirm(this);
            }
        }

    }


    @OnClick(R2.id.tv_protocol)
    public void onProtocol() {
        Router.create().openProtocolAgreement();
    }

    /**
     * Receives this dialog so the caller can dismiss it after confirming.
     */
    public interface OnConfirmListener {
        void onConfirm(Dialog dialog);
    }
}
