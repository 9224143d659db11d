/*
 * Confirmation dialog for a course that shows its cover and formatted name; confirm passes the
 * course id to the listener and closes. A textbook-mode flag switches the title to the textbook
 * removal text and uses red instead of blue styling. In debug, the buttons get focus-aware colours
 * and scaling, and in normal mode the confirm button is given focus shortly after the views are
 * set up.
 */
package com.velrevex.mod_practice.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.velrevex.common.bean.base.BaseCourse;
import com.velrevex.mod_practice.R;
import com.velrevex.mod_practice.R2;

import app.channel.ChannelConfig;
import app.dialog.ui.BaseDialog;
import app.util.AnimationUtil;
import app.image.glide.GlideImageLoader;

public class OperateConfirmDialog extends BaseDialog {
    @BindView(R2.id.iv_cover)
    public ImageView ivCover;
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.tv_name)
    public TextView tvName;
    @BindView(R2.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R2.id.tv_ensure)
    public TextView tvEnsure;

    public final OperateConfirmDialog.OnOperateConfirmListener listener;
    public final BaseCourse course;
    public final String courseId;
    /**
     * Chooses the red textbook styling when true and the blue styling when false; it is fixed at
     * construction.
     */
    public final Boolean isTextbookMode;
    /**
     * This constructor sets isTextbookMode to false.
     */
    public OperateConfirmDialog(@NonNull Context context, BaseCourse course, String courseId, OperateConfirmDialog.OnOperateConfirmListener listener) {
        this(context,false, course, courseId, listener);
    }

    public OperateConfirmDialog(@NonNull Context context, boolean isTextbookMode, BaseCourse course, String courseId, OperateConfirmDialog.OnOperateConfirmListener listener) {
        super(context);
        this.isTextbookMode = isTextbookMode;
        this.course = course;
        this.courseId = courseId;
        this.listener = listener;
    }


    @Override
    public int getLayoutId() {
        return R.layout.practice_layout_dialog_operate_confirm;
    }

    @Override
    public void initViews(View view) {
        applyButtonStyle();

        if (ChannelConfig.isDebug()) {
            setupFocusListeners();
        }

        // course is dereferenced here, so it must not be null.
        tvName.setText(course.getFormatName());
        GlideImageLoader.getInstance().load2(ivCover, course.getVerImg());

        tvEnsure.setOnClickListener(this::onEnsureClicked);
        tvCancel.setOnClickListener(this::onCancelClicked);
    }

    public final void applyButtonStyle() {
        // Only textbook mode changes the title; otherwise the layout's own title text is kept.
        if (isTextbookMode) {
            tvTitle.setText(getString2(R.string.practice_remove_textbook));
            tvEnsure.setBackgroundResource(ChannelConfig.isDebug()
                    ? R.drawable.practice_selector_dialog_btn_red
                    : R.drawable.practice_shape_gradient_red);
            tvCancel.setBackgroundResource(R.drawable.practice_selector_dialog_btn_red);
            applyTextColors(
                    R.color.practice_color_base_white,
                    R.color.practice_color_base_red2);
        } else {
            tvEnsure.setBackgroundResource(ChannelConfig.isDebug()
                    ? R.drawable.practice_selector_dialog_btn_blue
                    : R.drawable.practice_shape_gradient_blue);
            tvCancel.setBackgroundResource(R.drawable.practice_selector_dialog_btn_blue);
            applyTextColors(
                    R.color.practice_color_base_white,
                    R.color.common_color_base_blue);
        }
    }

    public final void applyTextColors(int ensureColor, int cancelColor) {
        // In debug, both buttons use one ColorStateList, so each shows ensureColor while focused
        // and cancelColor otherwise. Outside debug, each button gets its own fixed colour.
        if (ChannelConfig.isDebug()) {
            ColorStateList colorStateList = createTextColorList(ensureColor, cancelColor);
            tvEnsure.setTextColor(colorStateList);
            tvCancel.setTextColor(colorStateList);
        } else {
            tvEnsure.setTextColor(ContextCompat.getColor(getContext(), ensureColor));
            tvCancel.setTextColor(ContextCompat.getColor(getContext(), cancelColor));
        }
    }

    public final ColorStateList createTextColorList(int focusedColor, int defaultColor) {
        // ColorStateList picks the first row that matches, so the focused row must come before the
        // enabled row to take effect.
        int[][] states = {
                {android.R.attr.state_focused},
                {android.R.attr.state_enabled}
        };
        int[] colors = {
                ContextCompat.getColor(getContext(), focusedColor),
                ContextCompat.getColor(getContext(), defaultColor)
        };
        return new ColorStateList(states, colors);
    }

    public final void setupFocusListeners() {
        tvCancel.setOnFocusChangeListener(AnimationUtil::scaleView);
        tvEnsure.setOnFocusChangeListener(AnimationUtil::scaleView);

        if (!isTextbookMode) {
            // Focus is requested 20 ms later through the view's message queue rather than at once;
            // textbook mode skips this and keeps the default focus.
            tvEnsure.postDelayed(this::focusEnsureButton, 20);
        }

    }

    private void focusEnsureButton() {
        tvEnsure.requestFocus();
    }

    private void onEnsureClicked(View v) {
        if (listener != null) {
            // The listener gets the courseId passed to the constructor, not an id read from
            // course.
            listener.onConfirm(courseId);
        }
        dismiss();
    }

    private void onCancelClicked(View v) {
        dismiss();
    }


    @Override
    public int getHeight() {
        return getDimensionSize(R.dimen.qb_px_522);
    }

    @Override
    public int getWidth() {
        return getDimensionSize(R.dimen.qb_px_472);
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    public interface OnOperateConfirmListener {
        void onConfirm(String courseId);
    }
}
