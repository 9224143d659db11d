/*
 * Defines a dimmed, fixed-size install prompt dialog. Its close button only dismisses it, and its
 * install button dismisses it and then opens the guide screen through
 * LeboInstallActivity.startLeboGuide. BaseDialog receives the layout, size and dim level through
 * the overridden getters.
 */
package com.velrevex.mod.castscreen.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.velrevex.mod.castscreen.R;
import com.velrevex.mod.castscreen.activity.LeboInstallActivity;

import app.dialog.ui.BaseDialog;

/**
 * <p>
 * Description: 乐播投屏
 */
public class LeboInstallDialog extends BaseDialog {

    public LeboInstallDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
         return R.layout.screen_dialog_install;

        }

    @Override
    public int getWidth() {
         return getDimensionSize(R.dimen.qb_px_580);
    }

    @Override
    public int getHeight() {
        return getDimensionSize(R.dimen.qb_px_529);

        }

    @Override
    public float getDimAmount() {
         return 0.6f;
    }

    @Override
    public void initViews(View view) {

    }


    /**
     * Both button ids share one handler, and any other id does nothing. The install path dismisses
     * the dialog before it starts the guide.
     */
    @OnClick({R.id.bt_finish, R.id.bt_install})
    public void onViewClicked(View view) {
        if(view.getId() == R.id.bt_finish){
            dismiss();
        }else if(view.getId() == R.id.bt_install){
         dismiss();
          LeboInstallActivity.startLeboGuide(getContext());
        }
    }
}
