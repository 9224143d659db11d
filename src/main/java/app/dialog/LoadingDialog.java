/*
 * Shows a fixed qb_px_220 square dialog whose iv_loading image holds an AnimationDrawable that
 * runs while the dialog is started. setAnimating is the one switch: onStart turns it on, while
 * onStop, dismiss, onDismiss and onCancel turn it off. It registers this object as dismiss and
 * cancel listener only while the animation runs.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.dialog.ui.BaseDialog;

import com.velrevex.common.R;

public class LoadingDialog extends BaseDialog
        implements DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

    public AnimationDrawable animation;

    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getHeight() {
        return getDimensionSize(R.dimen.qb_px_220);
    }

    @Override
    public int getWidth() {
        return getDimensionSize(R.dimen.qb_px_220);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_dialog_waiting;
    }

    @Override
    public void initViews(View view) {
        ImageView ivLoading = (ImageView) findViewById(R.id.iv_loading);
        // The cast throws ClassCastException unless the layout gives iv_loading an
        // AnimationDrawable; until initViews runs, animation is null and setAnimating only changes
        // the listeners.
        animation = (AnimationDrawable) ivLoading.getDrawable();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setAnimating(false);
    }

    public final void setAnimating(boolean animating) {
        if (animation != null) {
            if (animating) {
                animation.start();
            } else {
                animation.stop();
            }
        }
        // Listeners are cleared on stop, so a later dismiss or cancel does not call back. Repeated
        // false calls are harmless because they only stop and clear again.
        setOnDismissListener(animating ? this : null);
        setOnCancelListener(animating ? this : null);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        setAnimating(false);

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        setAnimating(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        setAnimating(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        setAnimating(false);
    }
}
