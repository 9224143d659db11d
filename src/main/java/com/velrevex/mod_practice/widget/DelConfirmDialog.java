/*
 * Confirmation dialog for removing a number of items. Its title shows the count, confirm calls the
 * listener and closes, and cancel only closes. The button styling depends on
 * ChannelConfig.isDebug.
 */
package com.velrevex.mod_practice.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.velrevex.mod_practice.R;
import com.velrevex.mod_practice.R2;

import app.channel.ChannelConfig;
import app.dialog.ui.BaseDialog;
import app.util.AnimationUtil;

public class DelConfirmDialog extends BaseDialog {
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R2.id.tv_ensure)
    public TextView tvEnsure;

    public DelConfirmDialog.OnConfirmListener listener;
    /**
     * Only used to fill the title string's format placeholder.
     */
    public final int itemCount;

    public DelConfirmDialog(@NonNull Context context, int count, DelConfirmDialog.OnConfirmListener listener) {
        super(context);
        this.itemCount = count;
        this.listener = listener;

    }

    @Override
    public int getLayoutId() {
        return R.layout.practice_layout_dialog_del_confirm;
    }

    @Override
    public void initViews(View view) {
        // The count is put into the format string from practice_remove_confirm_d through
        // String.format.
        tvTitle.setText(String.format(getString2(R.string.practice_remove_confirm_d), itemCount));
        tvEnsure.setOnClickListener(this::onEnsureClicked);
        tvCancel.setOnClickListener(this::onCancelClicked);
        // Outside debug, the confirm button gets a red gradient with white text. In debug, both
        // buttons instead scale through AnimationUtil as they gain or lose focus.
        if (!ChannelConfig.isDebug()) {
            tvEnsure.setBackgroundResource(R.drawable.practice_shape_gradient_red);
            tvEnsure.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
        } else {
            tvCancel.setOnFocusChangeListener(AnimationUtil::scaleView);
            tvEnsure.setOnFocusChangeListener(AnimationUtil::scaleView);
        }

    }

    private void onEnsureClicked(View v) {
        if (listener != null) {
            // Runs before dismiss, so the listener sees the dialog still showing.
            listener.onConfirm();
        }
        dismiss();
    }

    private void onCancelClicked(View v) {
        dismiss();
    }


    @Override
    public int getHeight() {
        return getDimensionSize(R.dimen.qb_px_280);
    }

    @Override
    public int getWidth() {
        return getDimensionSize(R.dimen.qb_px_440);
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
