/*
 * Stand-in for the LaTeX engine's box (package latex, not served): a laid-out piece of a formula
 * with its width, height above and depth below the baseline, in em of the text size. offset moves
 * it right in its row (a negative offset pulls it back), shift moves it down from the baseline.
 * A plain Box draws nothing (kerns and struts).
 */
package latex;

import android.graphics.Canvas;

public class Box {
    public float width, height, depth;
    public float offset, shift;
    public Box ancestor;

    public Box() {
    }

    public Box(float width, float height, float depth) {
        this.width = width;
        this.height = height;
        this.depth = depth;
    }

    /** Draws the box with its left edge at x and its baseline at y. */
    public void draw(Canvas canvas, float x, float y) {
    }
}
