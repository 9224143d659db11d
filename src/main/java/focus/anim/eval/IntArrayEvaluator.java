/*
 * Linearly interpolates two-element int arrays; e.g. {0,100} to {200,300} at 0.5 gives {100,200}.
 */
package focus.anim.eval;

import android.animation.TypeEvaluator;

public class IntArrayEvaluator implements TypeEvaluator<int[]> {

    /**
     * Reused on every call, so callers must copy any values they keep.
     */
    public int[] result = new int[2];

    @Override
    public int[] evaluate(float fraction, int[] start, int[] end) {
        result[0] = start[0] + (int) (fraction * (end[0] - start[0]));
        result[1] = start[1] + (int) (fraction * (end[1] - start[1]));
        return result;
    }
}
