/*
 * Overlays a loading state on a cover: an animated image driven by LevelAnimator plus a text that
 * cycles through four dot patterns. show() and hide() toggle visibility and start or stop both
 * animations. The text loop runs on a main-looper Handler that reposts message 1 every 400 ms
 * until message 2 arrives.
 */
package com.velrevex.mod.course.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrevex.mod.course.R;

import app.widget.LevelAnimator;

/**
 * 封面的加载动画
 */
public class CoverLoadingView extends FrameLayout {
    public final String[] loadingTexts = {"加载中.", "加载中..", "加载中...", "加载中"};
    /**
     * This index grows on every tick and is never reset, so a later show() continues from where
     * the last cycle stopped; the shown text is loadingTexts[frameIndex % frameCount], for example
     * 5 % 4 = 1.
     */
    public int frameIndex = 0;
    public int frameCount = loadingTexts.length;

    public TextView textView;
    public LevelAnimator loadingAnimator;

    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Dropping any queued tick first keeps only one loop alive when show() is
                    // called while the view is already showing.
                    handler.removeMessages(1);
                    textView.setText(loadingTexts[(frameIndex++) % frameCount]);
                    handler.sendEmptyMessageDelayed(1, 400);
                    break;
                case 2:
                    handler.removeMessages(1);
                    break;
                default:
                    break;
            }
        }
    };

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.course_layout_course_cover, this);
        textView = findViewById(R.id.tv);
        loadingAnimator = new LevelAnimator((ImageView)findViewById(R.id.iv_loading),
                0,
                1,
                20,
                200);
    }

    public CoverLoadingView(Context context) {
        this(context, null);
    }

    public CoverLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public boolean isLoading() {
        // Visibility alone decides this; the state of the text loop is not checked.
        return getVisibility() == View.VISIBLE;
    }

    public void show() {
        setVisibility(View.VISIBLE);
        handler.sendEmptyMessage(1);
        if (loadingAnimator != null) {
            loadingAnimator.advance();
        }
    }

    public void hide() {
        setVisibility(View.GONE);
        // The stop goes through the queue: the pending tick is removed when message 2 is handled,
        // not during this call.
        handler.sendEmptyMessage(2);
        if (loadingAnimator != null) {
            loadingAnimator.stop();
        }
    }
}
