/*
 * Standalone poster screen with the same flow as BasePosterActivity. The URL is injected from the
 * intent extra "url", and the views are bound by field annotations instead of abstract getters.
 * initViews shows a hint text in debug channels, checks the URL and calls loadPoster. The Glide
 * file target then sizes the image to the screen width and closes the loading dialog on success or
 * failure.
 */
package com.velrevex.common.ui.poster;

import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.velrevex.common.R;
import com.velrevex.common.R2;
import com.velrevex.common.ui.base.BaseActivity;

import app.channel.ChannelConfig;
import app.util.ScreenUtils2;

import java.io.File;

public class PosterActivity extends BaseActivity {

    /**
     * Static helper that the anonymous Glide target uses to reach computeFitScale on the outer
     * activity, which it passes in as PosterActivity.this.
     */
    private static float getFitScaleOf(PosterActivity thisActivity, File imageFile) {
        return thisActivity.computeFitScale(imageFile);
    }

    /**
     * Filled from the "url" intent extra by the injector, and null when that extra is absent.
     */
    @Autowired(name = "url")
    public String url;

    /**
     * Bound to the zoomable image view that receives the downloaded file.
     */
    @BindView(R2.id.iv_poster)
    public SubsamplingScaleImageView ivPoster;

    /**
     * Hint view, shown only in debug channels.
     */
    @BindView(R2.id.tv_back_tips)
    public TextView tvTips;

    public PosterActivity() {
        super(R.layout.common_activity_poster);
    }

    @Override
    public boolean shouldAddBackButton() {
        return !ChannelConfig.isDebug();
    }

    @Override
    public boolean useFocusHandler() {
        return false;
    }

    @Override
    public boolean shouldCheckSecurity() {
        return true;
    }


    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        if (ChannelConfig.isDebug()) {
            tvTips.setVisibility(View.VISIBLE);
        }
        // A null or empty URL shows a toast and finishes the activity.
        if (TextUtils.isEmpty(url)) {
            showToast("链接不存在");
            finish();
            return;
        }

        loadPoster();
    }

    /**
     * Example: a screen 1920 px wide and an image 960 px wide give a scale of 2.0.
     */
    public final float computeFitScale(File imageFile) {
        // 屏幕宽度 / 图片宽度
        return (float) ScreenUtils2.getScreenWidth(this) / getImageWidth(imageFile);
    }

    public final float getImageWidth(@NonNull File imageFile) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is decoded, so outWidth is filled without loading the pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        return options.outWidth;
    }

    public final void loadPoster() {
        showLoadingDialog();
        Glide.with(this)
                .asFile()
                .load(url)
                .into(new SimpleTarget<File>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        ivPoster.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
                        ivPoster.setImage(
                                ImageSource.uri(Uri.fromFile(resource)),
                                new ImageViewState(getFitScaleOf(PosterActivity.this, resource), new PointF(0, 0), 0)
                        );
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // The loading dialog is also dismissed when the download fails.
                        super.onLoadFailed(errorDrawable);
                        dismissLoadingDialog();
                    }
                });
    }
}
