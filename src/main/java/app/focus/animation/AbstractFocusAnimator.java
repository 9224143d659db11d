/*
 * Builds and runs the animations that move a focus indicator between views. The focus manager asks
 * createAnimInfo for a FocusTarget; its start rect gives the indicator's current size, and its end
 * rect is the new view's on-screen position adjusted for scroll-container offsets and padding.
 * createAnimator then returns a border, new-focus or old-focus animation for that info. Subclasses
 * still have to supply createFocusState from FocusHost. The offsetCalculator property is the
 * shared state: it holds the padding and offset settings and is also the animated size property.
 */
package app.focus.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.velrevex.lib_focushandler.R;
import com.velrevex.lib_focushandler.widget.FocusHorizontalScrollView;
import com.velrevex.lib_focushandler.widget.FocusNestedScrollView;

import app.ui.flags.ViewFlags;
import focus.anim.AnimType;
import focus.anim.AnimatorProvider;
import focus.anim.ViewPositionUtils;
import focus.anim.eval.IntArrayEvaluator;
import focus.anim.eval.LayoutSizeProperty;
import focus.info.FocusInfo;

/**
 * 焦点伴随的动画类，负责创建、启动、取消焦点移动的动画
 */
public abstract class AbstractFocusAnimator implements FocusHost {

    private final LayoutSizeProperty offsetCalculator = new LayoutSizeProperty();
    /**
     * Interpolates the int pairs [width, height] fed to the size animation.
     */
    private final IntArrayEvaluator boundsCalculator = new IntArrayEvaluator();
    private final LinearInterpolator interpolator = new LinearInterpolator();

    /**
     * 偏移量的TAG KEY
     */
    public final static int TAG_OFFSET = R.id.focushandler_tag_offset;

    /**
     * 内部嵌套RecyclerView的滚动键值
     */
    public final static int TAG_NESTING_RV_SCROLL = R.id.focushandler_tag_nesting_rv_scroll;

    /**
     * 焦点目标，其实是焦点移动的动画描述。<br/>
     * 它描述了焦点移动动画一个对象起始位置、区域、大小、以及结束位置、区域、大小。
     */
    class FocusTarget extends AnimInfo {

        /**
         * The newly focused view; both rects are computed from it.
         */
        private View view;

        FocusTarget(FocusInfo focusInfo) {
            super(focusInfo);
            this.view = focusInfo.getNewFocusView();
        }

        @Override
        public Rect getStartRect() {
            // Position comes from the new view's left and top, but width and height come from the
            // focus indicator, which is the size the border animation starts from.
            Rect startRect = new Rect();
            startRect.set(
                    view.getLeft(),
                    view.getTop(),
                    view.getLeft() + focusInfo.getView().getWidth(),
                    view.getTop() + focusInfo.getView().getHeight()
            );
            return startRect;
        }

        @Override
        public Rect getEndRect() {
            // Null is returned when there is no new focus view, and createBorderAnimator then
            // builds nothing.
            if (view != null) {
                Rect endRect = new Rect();

                // Entries 0 and 1 are the x and y offsets, which the steps below shift in place.
                int[] rect_arr = ViewPositionUtils.getViewOffsets(view);

                String start = "起始：" + rect_arr[0] + " " + rect_arr[1];

                if (focusInfo.isEnabled()) {
                    computeOffset(view, rect_arr);
                }

                String offset = "计算偏差：" + rect_arr[0] + " " + rect_arr[1];

                // Padding widens the rect around the view: at offset (100, 50) with size 200x80
                // and every padding 10, the rect is left 90, top 40, right 90+200+10+10=310,
                // bottom 40+80+10+10=140, so 220x100.
                rect_arr[0] -= focusInfo.getOffsetLeft();
                rect_arr[1] -= focusInfo.getOffsetTop();

                String padded = "加入padding：" + rect_arr[0] + " " + rect_arr[1];


                endRect.set(
                        rect_arr[0],
                        rect_arr[1],
                        rect_arr[0] + view.getWidth() + focusInfo.getOffsetRight() + focusInfo.getOffsetLeft(),
                        rect_arr[1] + view.getHeight() + focusInfo.getOffsetBottom() + focusInfo.getOffsetTop()
                );
                return endRect;
            }
            return null;
        }
    }


    /**
     * 计算偏差。<br/>
     * 从屏幕中的位置再减去容器的偏移量
     *
     * @param v        焦点对象
     * @param rect_arr 目前的位置
     */
    private void computeOffset(View v, int[] rect_arr) {
        // Flagged views inside a FocusNestedScrollView lose both coordinates of that container's
        // stored scroll offset.
        boolean flagged = ViewFlags.isFlagged(v);
        if (flagged) {
            FocusNestedScrollView current_nested_sv = findNestedScrollView(v);
            if (current_nested_sv != null) {
                // 有NestedScrollView容器
                Point current_nested_offset = (Point) current_nested_sv.getTag(TAG_OFFSET);
                if (current_nested_offset != null) {
                    rect_arr[0] -= current_nested_offset.x;
                    rect_arr[1] -= current_nested_offset.y;
                    String nestedOffset = "偏差 NestedScrollView：" + current_nested_offset;
                }
            }
        }

        // Next the nearest container's offset is subtracted: the grandparent's tag when it is one
        // of the focus scroll views, otherwise the parent's tag if it holds a Point.
        ViewParent parent = v.getParent();
        if (parent instanceof ViewGroup) {
            // 对焦点位置使用容器的偏移做相应的补偿。
            ViewParent parent_parent = parent.getParent();
            Point parent_offset = null;
            if (parent_parent instanceof FocusHorizontalScrollView || parent_parent instanceof FocusNestedScrollView) {
                // 被嵌套联动的滚动容器 只对它的Parent是ScrollView的情况做处理
                parent_offset = (Point) ((ViewGroup) parent_parent).getTag(TAG_OFFSET);
                String scrollOffset = "偏差 ScrollView：" + parent_offset;
            } else {
                Object scroll = ((ViewGroup) parent).getTag(TAG_OFFSET);
                if (scroll instanceof Point) {
                    parent_offset = (Point) scroll;
                    String listOffset = "偏差 RecyclerView：" + parent_offset;
                }
            }
            if (parent_offset != null) {
                rect_arr[0] -= parent_offset.x;
                // Flagged views get only x corrected here; their y is adjusted only by the nested
                // scroll view step above.
                if (!flagged) {
                    // 未标记的View还需要对y偏移做处理
                    rect_arr[1] -= parent_offset.y;
                }
            }
        }
    }

    @Override
    public AnimatorProvider asFocusAnimatable() {
        // The animator serves as its own AnimatorProvider.
        return this;
    }

    // 创建动画信息的方法
    @Override
    public AnimInfo createAnimInfo(FocusInfo focusInfo) {
        return new FocusTarget(focusInfo);
    }

    @Override
    public Animator createAnimator(AnimType type, AnimInfo anim) {
        // Stays null for any type not listed, and startAnimator and cancelAnimator both accept a
        // null.
        Animator animator = null;
        switch (type) {
            case BORDER:
                animator = createBorderAnimator(anim);
                break;
            case NEW_FOCUS:
                animator = createNewFocusAnimator(anim);
                break;
            case OLD_FOCUS:
                animator = createOldFocusAnimator(anim);
                break;
        }
        return animator;
    }

    @Override
    public void startAnimator(AnimType type, Animator animator, AnimatorProvider.AnimInfo anim) {
        if (animator != null) {
            animator.start();
        }
    }

    @Override
    public void cancelAnimator(AnimType type, Animator animator, AnimatorProvider.AnimInfo anim) {
        // Old-focus animations are never cancelled, so a view losing focus always finishes scaling
        // back to 1.
        if (type == AnimType.OLD_FOCUS) {
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
    }

    @Nullable
    private Animator createBorderAnimator(AnimInfo anim) {
        if (anim == null) {
            return null;
        }
        Rect endRect = anim.getEndRect();
        if (endRect == null) {
            // 无结束动画、也不进行
            return null;
        }
        ObjectAnimator x = ObjectAnimator.ofFloat(anim.getView(), "translationX", endRect.left);
        ObjectAnimator y = ObjectAnimator.ofFloat(anim.getView(), "translationY", endRect.top);
        float scaleXY = anim.getTargetScale();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(anim.getView(), "scaleX", scaleXY);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(anim.getView(), "scaleY", scaleXY);
        int[] start = {anim.getStartRect().width(), anim.getStartRect().height()};
        int[] end = {endRect.width(), endRect.height()};
        // Size is animated through offsetCalculator from the indicator's current [width, height]
        // to the end rect's, for example [180, 90] to [220, 100], while translation, scale and
        // alpha run alongside.
        ObjectAnimator size = ObjectAnimator.ofObject(anim.getView(), offsetCalculator, boundsCalculator, start, end);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(anim.getView(), "alpha", anim.getCurrentAlpha(), anim.getFocusAlpha());
        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.playTogether(
                x, y, scaleX, scaleY, size, alpha
        );
        // With no old focus the indicator jumps straight to the new view instead of gliding there.
        animatorSet.setDuration(anim.isOldFocusMissing() ? 0 : anim.getDuration());
        animatorSet.setInterpolator(interpolator);
        return animatorSet;
    }

    @Nullable
    private Animator createNewFocusAnimator(AnimInfo anim) {
        // Skipped when the new view is already at the target scale; bringToFront keeps the
        // enlarged view drawn above its siblings.
        if (anim.getNewFocusView() != null && anim.getNewFocusView().getScaleX() != anim.getTargetScale()) {
            anim.getNewFocusView().bringToFront();
            float scaleXY = anim.getTargetScale();
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(anim.getNewFocusView(), "scaleX", scaleXY);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(anim.getNewFocusView(), "scaleY", scaleXY);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(
                    scaleX, scaleY
            );
            // This scale-up lasts getScaleDuration, not getDuration.
            animatorSet.setDuration(anim.getScaleDuration());
            animatorSet.setInterpolator(interpolator);
            return animatorSet;
        } else {
            return null;
        }
    }

    @Nullable
    private Animator createOldFocusAnimator(AnimInfo anim) {
        if (anim.getOldFocusView() != null) {
            // The view losing focus returns to normal size over getRestoreDuration.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(anim.getOldFocusView(), "scaleX", 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(anim.getOldFocusView(), "scaleY", 1f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(
                    scaleX, scaleY
            );
            animatorSet.setDuration(anim.getRestoreDuration());
            animatorSet.setInterpolator(interpolator);
            return animatorSet;
        } else {
            return null;
        }
    }

    /**
     * Climbs the parent chain one level at a time and returns the first FocusNestedScrollView, or
     * null once a parent is not a ViewGroup.
     */
    private FocusNestedScrollView findNestedScrollView(View v) {
        ViewParent parent = v.getParent();
        if (parent instanceof FocusNestedScrollView) {
            return (FocusNestedScrollView) parent;
        } else if (parent instanceof ViewGroup) {
            return findNestedScrollView((ViewGroup) parent);
        }
        return null;
    }


}
