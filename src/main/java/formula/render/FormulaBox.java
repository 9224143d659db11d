/*
 * Wraps a laid-out Box together with a scale factor and pixel padding. It turns box units into
 * integer pixel sizes and draws the box on a Canvas. The static forcedSize and sizeFactor override
 * the size given to every constructor that runs after they are set.
 */
package formula.render;

import android.graphics.Canvas;
import android.graphics.Color;

import latex.Box;

public class FormulaBox {
    static {
        Color.rgb(0, 0, 0);
    }

    public static float forcedSize = -1;
    public static float sizeFactor = 0;

    public final float scale;
    public Insets padding = new Insets(0, 0, 0, 0);
    public Box content;

    public int getHeight() {
        // Height and depth are each scaled, padded and rounded up on their own; adding 0.99 before
        // the int cast acts as a ceiling for positive values, e.g. height 1.2 at scale 10 with top
        // padding 2 gives (int)(12 + 0.99 + 2) = 14.
        return (int) (content.height * scale + 0.99 + padding.top) + (int) (content.depth * scale + 0.99 + padding.bottom);
    }

    public int getWidth() {
        return (int) (content.width * scale + 0.99 + padding.left + padding.right);
    }

    public void draw(Canvas c, int x, int y) {
        c.save();
        c.scale(scale, scale);
        // The canvas is scaled first, so pixel offsets are divided by scale back into box units,
        // e.g. x 10 with left padding 2 at scale 4 gives 3; adding content.height moves from the
        // top edge down to the baseline. The canvas scale is restored after drawing.
        content.draw(c, (x + padding.left) / scale, (y + padding.top) / scale + content.height);
        c.restore();
    }

    public FormulaBox(Box content, float size, boolean simple) {
        this.content = content;
        if (forcedSize != -1)
            size = forcedSize;
        // A nonzero sizeFactor multiplies the size by its absolute value, e.g. size 20 with factor
        // -1.5 gives scale 30; the margin below still uses the size without that factor.
        if (sizeFactor != 0)
            this.scale = Math.abs(sizeFactor) * size;
        else
            this.scale = size;
        if (!simple) {
            int margin = (int) (size * 0.18f);
            padding.top += margin;
            padding.bottom += margin;
            padding.left += margin;
            padding.right += margin;
        }
    }

    public void setIndex(Integer index) {
        // do nothing
    }

    public void setPadding(Insets padding) {
        applyPadding(padding, false);
    }

    public void applyPadding(Insets padding, boolean simple) {
        this.padding = padding;
        if (!simple) {
            // This margin is based on scale rather than size, and it is added into the given
            // Insets object itself, so the caller's instance changes.
            int margin = (int) (scale * 0.18f);
            padding.top += margin;
            padding.bottom += margin;
            padding.left += margin;
            padding.right += margin;
        }
    }
}
