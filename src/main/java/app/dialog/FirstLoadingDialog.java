/*
 * Reuses LoadingDialog's animation handling unchanged and only swaps in the
 * common_dialog_frist_loading_waiting layout, widening the box to qb_px_240 while keeping the
 * qb_px_220 height.
 */
package app.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.velrevex.common.R;

/**
 *   第一次进入
 */
public class FirstLoadingDialog extends LoadingDialog {
    public FirstLoadingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getHeight() {
        return getDimensionSize(R.dimen.qb_px_220);
    }

    @Override
    public int getWidth() {
        return getDimensionSize(R.dimen.qb_px_240);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_dialog_frist_loading_waiting;
    }

}
