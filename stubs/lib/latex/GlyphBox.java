/*
 * Stand-in for the LaTeX engine's glyph box (package latex, not served): one glyph measured and
 * drawn with android.graphics text (no TeX font metrics).
 */
package latex;

import android.graphics.Canvas;
import android.graphics.Paint;

import formula.render.RenderContext;

public class GlyphBox extends Box {
    // Glyphs are measured and drawn at this many pixels to the em, then scaled to box units.
    private static final float REF = 100f;
    private static final Paint PAINT = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Glyph glyph;

    public GlyphBox(Glyph glyph) {
        this.glyph = glyph;
        Paint paint = paint();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        width = paint.measureText(String.valueOf(glyph.chr)) / REF;
        height = -metrics.ascent / REF;
        depth = metrics.descent / REF;
    }

    private Paint paint() {
        PAINT.setTypeface(glyph.getTypeface());
        PAINT.setTextSize(REF * glyph.size);
        Paint shared = RenderContext.getPaint();
        PAINT.setColor(shared != null ? shared.getColor() : 0xFF000000);
        return PAINT;
    }

    @Override
    public void draw(Canvas canvas, float x, float y) {
        Paint paint = paint();
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(1 / REF, 1 / REF);
        canvas.drawText(String.valueOf(glyph.chr), 0, 0, paint);
        canvas.restore();
    }
}
