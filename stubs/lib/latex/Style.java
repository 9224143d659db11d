/*
 * Stand-in for the LaTeX engine's style (package latex, not served): TeX's display (0), text (1),
 * script (2) and scriptscript (3) styles, with their size relative to the text size and the
 * bold/italic flags glyphs are drawn with.
 */
package latex;

public class Style {
    private static final float[] SIZES = {1f, 1f, 0.7f, 0.5f};

    private final int id;
    public float size;
    public boolean bold, italic, useMapping;

    public Style(int id) {
        this.id = Math.max(0, Math.min(3, id));
        this.size = SIZES[this.id];
    }

    public int getId() {
        return id;
    }

    public Style derive(int styleId) {
        Style style = new Style(styleId);
        style.bold = bold;
        style.italic = italic;
        style.useMapping = useMapping;
        return style;
    }

    /** The character a code stands for (the stand-in maps no codes). */
    public static char resolve(int code) {
        return (char) code;
    }

    public Glyph getGlyph(char chr, String fontName, int fontId) {
        return new Glyph(chr, fontName, bold, italic, size);
    }
}
