/*
 * Stand-in for the LaTeX engine's character box (package latex, not served): a character of a
 * named font at the text size, upright or italic.
 */
package latex;

public class CharBox extends GlyphBox {
    public CharBox(String fontName, char chr, boolean italic) {
        super(new Glyph(chr, fontName, false, italic, 1f));
    }
}
