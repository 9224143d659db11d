/*
 * The focus frame view: it shows its background (the border) and, when startLightning runs, sweeps
 * a band of light once across the area inside the frame's offsets, clipped to the corner radius.
 * Built through Builder; with autoRun the sweep starts as soon as the view is attached.
 */
package com.velrevex.lib_focushandler.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

/**
 * autoRun and radius can be set only through Builder. The offsets have setters that redraw at
 * once.
 */
public class LightningView extends View {
    private static final long SWEEP_DURATION = 800L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * matrix, clipPath and rect are reused on every draw; only the gradient is created anew each
     * frame.
     */
    private final Matrix matrix = new Matrix();
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private boolean autoRun;
    private float radius;
    private int offsetLeft;
    private int offsetTop;
    private int offsetRight;
    private int offsetBottom;
    private ValueAnimator animator;
    /**
     * -1 means no sweep is showing. During a sweep it runs from 0 to 1, and it stays at 1 after
     * the animator ends.
     */
    private float progress = -1f;

    public LightningView(Context context) {
        super(context);
    }

    public void setOffsetLeft(int offsetLeft) {
        this.offsetLeft = offsetLeft;
        invalidate();
    }

    public void setOffsetTop(int offsetTop) {
        this.offsetTop = offsetTop;
        invalidate();
    }

    public void setOffsetRight(int offsetRight) {
        this.offsetRight = offsetRight;
        invalidate();
    }

    public void setOffsetBottom(int offsetBottom) {
        this.offsetBottom = offsetBottom;
        invalidate();
    }

    /**
     * Runs one sweep from the left edge to past the right edge; a running sweep starts over.
     */
    public void startLightning() {
        // Cancels any running animator first, so only one animator ever writes progress.
        stopLightning();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(SWEEP_DURATION);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /**
     * Resetting progress to -1 makes onDraw draw only the background.
     */
    private void stopLightning() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        progress = -1f;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoRun) {
            startLightning();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops first so a running animator no longer invalidates the detached view.
        stopLightning();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress < 0f) {
            return;
        }
        // The sweep area is the view bounds shrunk by the four offsets. If the offsets leave no
        // width or height, nothing is drawn.
        rect.set(offsetLeft, offsetTop, getWidth() - offsetRight, getHeight() - offsetBottom);
        if (rect.width() <= 0 || rect.height() <= 0) {
            return;
        }
        // The band is a third of the inner width, and the gradient runs diagonally from (0,0) to
        // (band,band), transparent to white to transparent.
        float band = rect.width() / 3f;
        Shader shader = new LinearGradient(0, 0, band, band,
                new int[]{0x00FFFFFF, 0x66FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP);
        // Slides the band from just left of the area to its right edge. With width 300 the band is
        // 100, and at progress 0.5 the shift is left - 100 + 400 * 0.5 = left + 100. At 1 the band
        // starts at the right edge, where CLAMP leaves only transparent end colours.
        matrix.setTranslate(rect.left - band + (rect.width() + band) * progress, rect.top);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.save();
        // The clip is the rounded rect with radius; save and restore keep it from affecting later
        // drawing.
        canvas.clipPath(clipPath);
        canvas.drawRect(rect, paint);
        canvas.restore();
    }

    public static class Builder {
        /**
         * Defaults to true, so a built view sweeps on attach unless told otherwise. radius
         * defaults to 0, which gives square corners.
         */
        private boolean autoRun = true;
        private float radius;

        public Builder setAutoRun(boolean autoRun) {
            this.autoRun = autoRun;
            return this;
        }

        public Builder setRadius(float radius) {
            this.radius = radius;
            return this;
        }

        public LightningView build(Context context) {
            LightningView view = new LightningView(context);
            view.autoRun = autoRun;
            view.radius = radius;
            return view;
        }
    }
}
