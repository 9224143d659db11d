/*
 * Stand-in for the LaTeX engine's glyph (package latex, not served): one character in a font
 * ("mathnormal" letters and the italic flag draw italic, "mathbf" bold, "mathsf" sans serif, others
 * upright serif), at a size relative to the text size.
 */
package latex;

import android.graphics.Typeface;

public class Glyph {
    public final char chr;
    public final String fontName;
    public final boolean bold, italic;
    public final float size;

    public Glyph(char chr, String fontName, boolean bold, boolean italic, float size) {
        this.chr = chr;
        this.fontName = fontName;
        this.bold = bold || "mathbf".equals(fontName);
        this.italic = italic || "mathnormal".equals(fontName) && Character.isLetter(chr) && chr < 128;
        this.size = size;
    }

    public Typeface getTypeface() {
        Typeface family = "mathsf".equals(fontName) ? Typeface.SANS_SERIF : Typeface.SERIF;
        int style = (bold ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0);
        return Typeface.create(family, style);
    }
}
