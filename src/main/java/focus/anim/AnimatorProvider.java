/*
 * Defines a pluggable animation strategy for the focus frame. On each focus change the manager
 * asks for one AnimInfo. Then, for each AnimType, it cancels the previous animator, creates a new
 * one and starts it, passing that same AnimInfo every time. AnimInfo wraps a FocusInfo and leaves
 * the start and end rectangles to subclasses. It derives alpha values from whether the new focus
 * view's String tag matches a configured tag.
 */
package focus.anim;

import android.animation.Animator;
import android.graphics.Rect;
import android.view.View;

import focus.info.FocusInfo;

public interface AnimatorProvider {

    AnimInfo createAnimInfo(FocusInfo focusInfo);

    Animator createAnimator(AnimType type, AnimInfo animInfo);

    void startAnimator(AnimType type, Animator animator, AnimInfo animInfo);

    /**
     * The animator passed in is null the first time a type is handled.
     */
    void cancelAnimator(AnimType type, Animator animator, AnimInfo animInfo);


    abstract class AnimInfo {
        public FocusInfo focusInfo;

        public AnimInfo(FocusInfo focusInfo) {
            this.focusInfo = focusInfo;
        }

        public abstract Rect getStartRect();

        public abstract Rect getEndRect();

        /**
         * Gives 0 when the new focus view carries the ignore or scale tag, otherwise 1.
         */
        public float getFocusAlpha() {
            if (focusInfo.getNewFocusView().getTag() instanceof String) {
                String tag = (String) focusInfo.getNewFocusView().getTag();
                if (tag.equals(focusInfo.getIgnoreTag())) {
                    return 0;
                }
                if (tag.equals(focusInfo.getScaleTag())) {
                    return 0;
                }
            }
            return 1;
        }

        public View getView() {
            return focusInfo.getView();
        }

        public long getDuration() {
            return focusInfo.getDuration();
        }

        public float getCurrentAlpha() {
            // With no old focus the frame starts fully transparent instead of at the frame view's
            // current alpha.
            return isOldFocusMissing() ? 0 : getView().getAlpha();
        }

        public long getScaleDuration() {
            return focusInfo.getScaleDuration();
        }

        public View getNewFocusView() {
            return focusInfo.getNewFocusView();
        }

        public View getOldFocusView() {
            return focusInfo.getOldFocusView();
        }

        public long getRestoreDuration() {
            return focusInfo.getRestoreDuration();
        }

        /**
         * A tag matching the ignore or no-scale tag keeps scale 1; anything else uses the
         * configured scale.
         */
        public float getTargetScale() {
            View targetView = focusInfo.getNewFocusView();
            if (targetView != null && focusInfo.getNewFocusView().getTag() instanceof String) {
                String tag = (String) targetView.getTag();
                if (tag.equals(focusInfo.getIgnoreTag())) {
                    return 1;
                }
                if (tag.equals(focusInfo.getNoScaleTag())) {
                    return 1;
                }
            }
            return focusInfo.getScale();
        }

        public boolean isOldFocusMissing() {
            // Also true once the weakly held old focus view has been collected.
            return getOldFocusView() == null;
        }
    }
}
