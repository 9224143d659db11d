/*
 * Shows one course as a focusable card with a cover image and a name, built by inflating
 * course_teacher_item_course into this LinearLayout. setTeacherCourse is the entry point: it
 * stores the Course, resizes the card for isYgResource(), loads the matching cover and wires a
 * click that routes to the audio or video player. Focus scaling is attached only when
 * ChannelConfig.isDebug() returns true at construction time.
 */
package com.velrevex.mod.course.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.gcssloop.widget.RCImageView;
import com.velrevex.common.bean.Course;
import com.velrevex.mod.course.R;

import app.image.glide.GlideImageLoader;
import app.channel.ChannelConfig;
import app.route.Router;
import app.util.ToastUtils;

/**
 * 教师课程视图
 * 包含封面、课程名称
 */
public class TeacherCourseView extends LinearLayout {

    /**
     * Card root found in the inflated layout; sizing, focus order and click handling all act on it
     * rather than on this outer view.
     */
    public LinearLayout rootView;
    public RCImageView coverView;
    public TextView nameView;
    public Course course;

    private int defaultRootW;
    private int defaultRootH;
    private int defaultCoverW;
    private int defaultCoverH;
    private int defaultNameW;
    private int defaultNameTopMargin;

    public TeacherCourseView(Context context) {
        this(context, null);
    }

    public TeacherCourseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeacherCourseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    /**
     * 更具封面类型设置尺寸
     */
    public final void updateCoverSize(boolean isYg) {
        // The true case enlarges the card; false restores the sizes from the inflated layout. The
        // casts assume each view's parent is a LinearLayout. Cover and name take the card width so
        // that they span it.
        if (isYg) {
            int cardW = (int) getContext().getResources().getDimension(R.dimen.qb_px_160);
            int cardH = (int) getContext().getResources().getDimension(R.dimen.qb_px_155);
            LinearLayout.LayoutParams rootParams = (LayoutParams) rootView.getLayoutParams();
            rootParams.width = cardW;
            rootParams.height = cardH;

            int coverH = (int) getContext().getResources().getDimension(R.dimen.qb_px_90);
            LinearLayout.LayoutParams coverParams = (LayoutParams) coverView.getLayoutParams();
            coverParams.width = cardW;
            coverParams.height = coverH;

            LinearLayout.LayoutParams nameParams = (LayoutParams) nameView.getLayoutParams();
            nameParams.width = cardW;
            nameParams.topMargin = (int) getContext().getResources().getDimension(R.dimen.qb_px_10);
        } else {
            LinearLayout.LayoutParams rootParams = (LayoutParams) rootView.getLayoutParams();
            rootParams.width = defaultRootW;
            rootParams.height = defaultRootH;

            LinearLayout.LayoutParams coverParams = (LayoutParams) coverView.getLayoutParams();
            coverParams.width = defaultCoverW;
            coverParams.height = defaultCoverH;

            LinearLayout.LayoutParams nameParams = (LayoutParams) nameView.getLayoutParams();
            nameParams.width = defaultNameW;
            nameParams.topMargin = defaultNameTopMargin;
        }
        rootView.requestLayout();
    }

    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.course_teacher_item_course, this);
        rootView = findViewById(R.id.ll_root);
        coverView = rootView.findViewById(R.id.iv_cover);
        nameView = rootView.findViewById(R.id.tv_name);

        LinearLayout.LayoutParams rootParams = (LayoutParams) rootView.getLayoutParams();
        defaultRootW = rootParams.width;
        defaultRootH = rootParams.height;
        LinearLayout.LayoutParams coverParams = (LayoutParams) coverView.getLayoutParams();
        defaultCoverW = coverParams.width;
        defaultCoverH = coverParams.height;
        LinearLayout.LayoutParams nameParams = (LayoutParams) nameView.getLayoutParams();
        defaultNameW = nameParams.width;
        defaultNameTopMargin = nameParams.topMargin;

        if (ChannelConfig.isDebug()) {
            // The listener is on rootView, but onFocusChanged scales this whole view, so the card
            // grows to 1.1x on focus and returns to 1.0x over 300 ms.
            rootView.setOnFocusChangeListener(this::onFocusChanged);
        }
    }

    private void onFocusChanged(View v, boolean hasFocus) {
        animateFocusScale(this, hasFocus);
    }

    public final void animateFocusScale(View v, boolean hasFocus) {
        float scale = hasFocus ? 1.1f : 1.0f;
        ViewCompat.animate(v)
                .scaleX(scale)
                .scaleY(scale)
                .setDuration(300L)
                .start();
    }

    /**
     * 获取课程
     */
    public Course getTeacherCourse() {
        return course;
    }

    /**
     * 设置封面
     */
    public void setCover(String url) {
        if (coverView != null) {
            GlideImageLoader.getInstance().load2(coverView, url);
        }
    }

    /**
     * 设置课程名称
     */
    public void setCourseName(String name) {
        if (nameView != null) {
            nameView.setText(name);
        }
    }

    /**
     * This overrides View.getRootView, so callers get the inner card rather than the top of the
     * view hierarchy.
     */
    @Override
    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * 设置该item右边的焦点
     */
    public void setRootViewNextRightFocus(int id) {
        if (rootView != null) {
            rootView.setNextFocusRightId(id);
        }
    }

    /**
     * 设置课程
     */
    public void setTeacherCourse(Course course) {
        // A null course is ignored, leaving the previous course, cover and click listener in
        // place.
        if (course != null) {
            this.course = course;
            updateCoverSize(course.isYgResource());
            setCourseName(course.getFormatName());
            // Cover orientation follows the size chosen above: the horizontal image for the
            // resized card, the vertical one otherwise.
            setCover(course.isYgResource() ? course.getHorImg() : course.getVerImg());
            rootView.setOnClickListener(v -> onCourseClick(course, v));
        }
    }

    /**
     * 点击进入播放页面
     */
    private void onCourseClick(Course course, View v) {
        // Audio courses show a not-supported toast when isDebug() is true and open through
        // openRadioOrCourse otherwise; every other course opens through openPlayerMode. Both
        // routes pass the course id and isZclResource().
        if (course.isAudioType()) {
            if (ChannelConfig.isDebug()) {
                ToastUtils.show(getContext(), getResources().getString(R.string.common_string_tv_no_support_audio));
            } else {
                Router.create().openRadioOrCourse(course.getCourseId(), course.isZclResource());
            }
        } else {
            Router.create().openPlayerMode(course.getCourseId(), course.isZclResource());
        }
    }
}
