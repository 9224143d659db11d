/*
 * Shows an advertisement from the url field, as an image when PhotoUtil recognises an image file
 * and as a video otherwise, and closes at once when url is empty. The player id stored in
 * preferences is captured when the instance is created. Video playback switches the shared
 * PlayerCore to id 2, and every onPause writes the captured id back. The VideoView follows the
 * activity lifecycle through resume, pause and release.
 */
package com.velrevex.common.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.velrevex.common.R;
import com.velrevex.common.R2;
import com.velrevex.common.ui.base.BaseActivity;
import com.velrevex.common.utils.PhotoUtil;
import com.bralerex.lib.playercore.widget.VideoView;

import app.player2.PlayerCore;
import app.util.PrefsUtil;

/**
 * 广告详情页面
 */
public class AdDetailActivity extends BaseActivity {

    /**
     * Read once, at construction, so a preference change made while this screen is open is not
     * seen; onPause restores this exact value.
     */
    public final int playerId = (int) PrefsUtil.getByExample("playerId", -1);
    public String url;
    @BindView(R2.id.iv_ad)
    public ImageView ivAd;
    @BindView(R2.id.view_video)
    public VideoView videoView;
    @BindView(R2.id.tv_back_tips)
    public TextView tvBack;

    public AdDetailActivity() {
        super(R.layout.common_activity_ad_detail);
    }

    @Override
    public boolean shouldAddBackButton() {
        return !isBackTipsVisible();
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Catches both null and empty: a toast is shown and the activity finishes without touching
        // any view.
        if (TextUtils.isEmpty(url)) {
            showToast("广告链接不存在");
            finish();
            return;
        }

        if (PhotoUtil.isImageFile(url)) {
            PhotoUtil.loadImageSafe(ivAd, url);
        } else {
            // Switches only when needed, e.g. a stored id of 1 becomes 2 here and is set back to 1
            // in onPause.
            if (playerId != 2) {
                PlayerCore.getInstance().setPlayerId(2);
            }
            videoView.setDataSource(url, 0L);
        }

        // isBackTipsVisible returns false, so tvBack keeps its layout visibility and
        // shouldAddBackButton returns true.
        if (isBackTipsVisible()) {
            tvBack.setVisibility(View.VISIBLE);
        }
    }

    public final boolean isBackTipsVisible() {
        return false;
    }

    @Override
    public boolean useFocusHandler() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding's unbind sets videoView to null, so it is checked before use.
        if (videoView != null) {
            videoView.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.onPause();
        }

        // Runs on every pause, for images too, resetting the shared player to the value captured
        // at construction.
        PlayerCore.getInstance().setPlayerId(playerId);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
        }
    }

    @Override
    public boolean shouldCheckSecurity() {
        return true;
    }

}
