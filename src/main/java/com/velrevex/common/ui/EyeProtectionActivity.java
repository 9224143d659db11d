/*
 * Shows an eye-protection notice whose text embeds the configured duration, and offers a single
 * confirm button that closes the screen. Remote keys for D-pad center, Enter, numpad Enter and
 * Back are all routed to that button, so every way out goes through onConfirm.
 */
package com.velrevex.common.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrevex.common.R;
import com.velrevex.common.R2;
import com.velrevex.common.ui.base.BaseActivity;

import app.util.DurationUtils;

public final class EyeProtectionActivity extends BaseActivity {

    @BindView(R2.id.tv_confirm)
    public TextView tvConfirm;
    @BindView(R2.id.tv_time)
    public TextView tvTime;

    public EyeProtectionActivity() {
        super(R.layout.common_activity_eye_protect);
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // The duration from DurationUtils is converted by toDisplayValue and cast to int, which
        // drops any fraction, before being placed into the tip string.
        int timeInt = (int) DurationUtils.toDisplayValue(DurationUtils.getInstance().getDuration());
        tvTime.setText(String.format(getString(R.string.common_string_eye_protection_tip), timeInt));
    }

    @Override
    public boolean useFocusHandler() {
        return false;
    }

    @Override
    public boolean shouldCheckSecurity() {
        return true;
    }

    @OnClick(R2.id.tv_confirm)
    public void onConfirm() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here instead of reaching the default handler, yet it still finishes the
        // activity through the confirm click.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_NUMPAD_ENTER: {
                // performClick goes through the bound click listener, which calls onConfirm.
                tvConfirm.performClick();
                return true;
            }

            default:
                return super.onKeyDown(keyCode, event);

        }
    }
}
