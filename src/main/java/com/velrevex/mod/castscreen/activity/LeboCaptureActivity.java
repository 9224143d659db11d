/*
 * A scanning screen built on the zxing BaseCaptureActivity. The base class gets its layout,
 * preview SurfaceView and ViewfinderView from the overrides here; the two views are looked up once
 * and cached. Messages from the base class are shown as toasts, and the CustomAdapt overrides size
 * the screen against a 1280 dp design width. onCreate binds the ButterKnife fields and starts an
 * endless sweep of the lighting image; onDestroy undoes both, and the close button finishes the
 * activity.
 */
package com.velrevex.mod.castscreen.activity;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velrevex.lib.zxing.android.BaseCaptureActivity;
import com.velrevex.lib.zxing.view.ViewfinderView;
import com.velrevex.mod.castscreen.R;
import com.velrevex.mod.castscreen.R2;

import app.util.ToastUtils;
import app.util.ScreenUtils2;

import me.jessyan.autosize.internal.CustomAdapt;

public class LeboCaptureActivity extends BaseCaptureActivity implements CustomAdapt {

    /**
     * Filled lazily by getPreviewSurface and then reused.
     */
    public SurfaceView surfaceView;
    public ViewfinderView viewfinderView2;
    @BindView(R2.id.iv_lighting)
    public ImageView ivLighting;
    public Unbinder unbinder;
    public ObjectAnimator lightingAnimator;

    @Override
    public SurfaceView getPreviewSurface() {
        // findViewById returns null until a layout holding R.id.surface is set, and a null result
        // is not cached, so a later call retries.
        if (surfaceView == null)
            surfaceView = findViewById(R.id.surface);
        return surfaceView;
    }

    @Override
    public ViewfinderView getViewfinderView() {
        if (viewfinderView2 == null)
            viewfinderView2 = findViewById(R.id.viewfinder);
        return viewfinderView2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_activity_capture;
    }

    @Override
    public Bitmap encodeBitmap(Bitmap bm) {
        // Returns null for every input bitmap.
        return null;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        // With isBaseOnWidth true, the screen width is treated as 1280 dp.
        return 1280;
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(this, msg);
    }

    @OnClick(R2.id.ib_close)
    public void onBack() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        // Must follow super.onCreate; ivLighting stays null until this bind runs, and the animator
        // setup below dereferences it.
        unbinder = ButterKnife.bind(this);
        ScreenUtils2.setStatusBarColor(this, Color.parseColor("#33000000"));

        // Sweep the lighting image from top to bottom of the screen, endlessly
        if (lightingAnimator == null) {
            float viewHeight = ivLighting.getMeasuredHeight();
            // The sweep runs from the view's own height down to screen height minus that height;
            // for a 40 px view on a 720 px screen, translationY goes from 40 to 680.
            float screenHeight = ScreenUtils2.getScreenHeight(this) - viewHeight;
            lightingAnimator = ObjectAnimator.ofFloat(ivLighting, "translationY", viewHeight, screenHeight);
            // Each pass takes 5000 ms at constant speed and repeats with no end, so it runs until
            // cancelled.
            lightingAnimator.setDuration(5000);
            lightingAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            lightingAnimator.setInterpolator(new LinearInterpolator());
            lightingAnimator.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Cancelling stops the infinite animation after the activity is destroyed.
        if (lightingAnimator != null) {
            lightingAnimator.cancel();
        }
    }
}
