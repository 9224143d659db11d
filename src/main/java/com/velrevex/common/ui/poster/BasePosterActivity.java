/*
 * Downloads an image from a subclass-supplied URL and shows it in a subclass-supplied zoomable
 * view, at a scale that makes the image width match the screen width. initViews checks the URL and
 * then calls loadPoster, which opens a loading dialog and has Glide fetch the image as a local
 * file. The success callback reads the file's width, computes the fit scale and passes both to the
 * view. Both callbacks close the dialog. Subclasses supply getPosterView and getUrl, and
 * loadPoster does nothing while the view is null.
 */
package com.velrevex.common.ui.poster;

import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.velrevex.common.ui.base.BaseActivity;

import app.channel.ChannelConfig;
import app.util.ScreenUtils2;

import java.io.File;

public abstract class BasePosterActivity extends BaseActivity {

    public BasePosterActivity(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public boolean shouldAddBackButton() {
        // The back button is added in every channel except debug.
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
        // Both a null and an empty URL count as missing, which shows a toast and finishes the
        // activity.
        if (TextUtils.isEmpty(getUrl())) {
            showToast("链接不存在");
            finish();
            return;
        }
        loadPoster();
    }

    /**
     * Screen width divided by image width, for example a 1920 px wide screen and a 1080 px wide
     * image give about 1.78.
     */
    public final float computeFitScale(File imageFile) {
        // 屏幕宽度 / 图片宽度
        return (float) ScreenUtils2.getScreenWidth(this) / getImageWidth(imageFile);
    }

    public final float getImageWidth(@NonNull File imageFile) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, BitmapFactory reads only the image header and fills
        // outWidth without allocating pixels, so even a large poster is cheap to measure.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        return options.outWidth;
    }

    public final void loadPoster() {
        // Without a view there is nothing to show, so no dialog is opened and no request is made.
        if(getPosterView() == null) {
            return;
        }
        showLoadingDialog();
        // Requesting a File at SIZE_ORIGINAL keeps Glide from resampling and gives a path on disk
        // that the subsampling view can decode in tiles.
        Glide.with(this)
                .asFile()
                .load(getUrl())
                .into(new SimpleTarget<File>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        getPosterView().setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
                        // The start state uses the fit scale, source point (0,0) as its center and
                        // orientation 0.
                        getPosterView().setImage(
                                ImageSource.uri(Uri.fromFile(resource)),
                                new ImageViewState(computeFitScale(resource), new PointF(0, 0), 0)
                        );
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // The dialog is closed on failure as well, so it never stays open after a
                        // failed download.
                        super.onLoadFailed(errorDrawable);
                        dismissLoadingDialog();
                    }
                });
    }

    /*****************************************************************/
    /*** Abstract methods ***/
    /*****************************************************************/

    public abstract SubsamplingScaleImageView getPosterView();

    public abstract String getUrl();
}
