/*
 * Shows a one-message prompt with ensure and cancel buttons, which BaseDialog builds from the
 * layout, size and initViews overrides here. The message, cancelable flag and callback are fixed
 * at construction and read once, in initViews. Ensure runs the callback and then dismisses, while
 * cancel only dismisses. When the dialog is not cancelable, the cancel button is hidden and ensure
 * is widened. The ChannelConfig.isDebug() check then picks either a blue gradient with white text
 * or focus scaling for the buttons.
 */
package com.velrevex.mod_practice.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.velrevex.mod_practice.R;
import com.velrevex.mod_practice.R2;

import app.channel.ChannelConfig;
import app.dialog.ui.BaseDialog;
import app.util.AnimationUtil;

public class TipsDialog extends BaseDialog {

    public TipsDialog(@NonNull Context context, String message, TipsConfirmCallback confirmCallback) {
        // Defaults to cancelable, so both buttons show.
        this(context, message, true, confirmCallback);
    }

    public TipsDialog(@NonNull Context context, String message, boolean cancelable, TipsConfirmCallback confirmCallback) {
        super(context);
        this.message = message;
        this.cancelable = cancelable;
        this.confirmCallback = confirmCallback;
    }

    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.tv_ensure)
    public TextView tvEnsure;
    @BindView(R2.id.tv_cancel)
    public TextView tvCancel;

    public final String message;
    public final boolean cancelable;
    public final TipsConfirmCallback confirmCallback;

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
        return R.layout.practice_layout_dialog_tips;
    }

    @Override
    public void initViews(View view) {
        tvTitle.setText(message);
        tvEnsure.setOnClickListener(v -> onEnsureClick(v));
        if (cancelable) {
            tvCancel.setOnClickListener(v -> onCancelClick(v));
        } else {
            // With cancel hidden, ensure stands alone, so its width is set to the qb_px_354 size.
            // This edits the existing params in place, and the cast throws unless ensure's parent
            // is a ConstraintLayout.
            tvCancel.setVisibility(View.GONE);
            ((ConstraintLayout.LayoutParams) tvEnsure.getLayoutParams()).width = getDimensionSize(R.dimen.qb_px_354);
        }

        if(!ChannelConfig.isDebug()){
            tvEnsure.setBackgroundResource(R.drawable.practice_shape_gradient_blue);
            tvEnsure.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
        }else {
            setFocusListeners();
        }
    }

    /**
     * The listener is also registered on the cancel button when it is hidden;
     * AnimationUtil.scaleView receives each view and its new focus state.
     */
    public final void setFocusListeners() {
        tvCancel.setOnFocusChangeListener(AnimationUtil::scaleView);
        tvEnsure.setOnFocusChangeListener(AnimationUtil::scaleView);
    }

    @Override
    public int getHeight() {
        return getDimensionSize(R.dimen.qb_px_280);
    }

    @Override
    public int getWidth() {
        return getDimensionSize(R.dimen.qb_px_440);
    }

    public interface TipsConfirmCallback {
        void onConfirm();
    }
}
