/*
 * Shows a message dialog whose text is filled with the app name. One button only closes it; the
 * other first opens the TV guide screen and then closes it. The canDismiss flag is only stored and
 * read here, and nothing in this class consults it.
 */
package com.velrevex.mod.castscreen.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrevex.mod.castscreen.R;
import com.velrevex.mod.castscreen.activity.LeboInstallActivity;

import app.dialog.ui.BaseDialog;

public class NonDeviceDialog extends BaseDialog {


    @BindView(R.id.tv_content)
    public TextView tvContent;
    public boolean canDismiss = true;
    public NonDeviceDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_dialog_non_device;
    }

    @Override
    public void initViews(View view) {
        // The content string receives a single argument, the app_name string. A format specifier
        // beyond that one would find no argument and throw.
        tvContent.setText(String.format(getString2(R.string.screen_string_non_device_content), getString2(R.string.app_name)));
    }

    public boolean getCanDismiss() {
        return canDismiss;
    }

    public void setCanDismiss(boolean canDismiss) {
        this.canDismiss = canDismiss;
    }

    /**
     * Unlike the install dialog, this one starts the guide before it dismisses, and both buttons
     * end in dismiss.
     */
    @OnClick({R.id.bt_dismiss, R.id.bt_dl})
    public void onBtnClick(View view){
        if(view.getId() == R.id.bt_dl){
            LeboInstallActivity.startTvGuide(getContext());
        }
        this.dismiss();

    }


    @Override
    public int getWidth() {
        return getDimensionSize(R.dimen.qb_px_580);
    }

    @Override
    public int getHeight() {
        // Width is fixed by a dimension resource, while height follows the content.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

}
