/*
 * Builds a looping rotation animator and runs short scale animations on views.
 */
package app.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.view.ViewCompat;

public class AnimationUtil {

    public static Animator createRotationAnimator(View view, boolean clockwise, long duration) {
        int signature = clockwise ? 1 : -1;
        // The animator is returned unstarted; the caller must start it, and it then repeats at
        // constant speed until cancelled.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 359f * signature);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        return animator;
    }


    public static void scaleView(View view, boolean enlarge) {
        scaleViewTo(view, enlarge, 1.1f);
    }


    public static void scaleViewTo(View view, boolean enlarge, float factor) {
        if (view != null) {
            // When enlarge is false the factor is ignored and the view returns to normal scale
            // over the same 300 ms; a null view is skipped.
            factor = enlarge ? factor : 1.0f;
            ViewCompat.animate(view).scaleX(factor).scaleY(factor).setDuration(300).start();
        }
    }
}
