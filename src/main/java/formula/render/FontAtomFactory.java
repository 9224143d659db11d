/*
 * An AtomFactory that turns a character code into a CharBox in the named font. With no font
 * mapping the box is always italic. With a mapping, the italic flag is taken from the Style held
 * as the build context's state.
 */
package formula.render;

import android.graphics.Typeface;

import latex.AtomFactory;
import latex.Box;
import latex.BuildContext;
import latex.CharBox;
import latex.Style;

public class FontAtomFactory extends AtomFactory {
    public String fontName;
    public FormulaParser.FontMapping fontMapping;

    public FontAtomFactory(String fontName, FormulaParser.FontMapping fontMapping) {
        this(fontName, 0);
        this.fontMapping = fontMapping;
    }

    public FontAtomFactory(String fontName, int variant) {
        this.fontName = fontName;
    }

    @Override
    public Box createAtom(BuildContext buildContext) {
        if (fontMapping == null)
            return new CharBox(fontName, Style.resolve(buildContext.code), true);

        // When a mapping is set, buildContext.state must be a Style, or this cast throws
        // ClassCastException.
        Style style = (Style) buildContext.state;
        boolean isBold = style.bold, isItalic = style.italic;
        Typeface baseFont;
        if (style.useMapping ? fontMapping.sans != null : fontMapping.serif == null)
            baseFont = Typeface.SANS_SERIF;
        else
            baseFont = Typeface.SERIF;

        return new CharBox(fontName, Style.resolve(buildContext.code), isItalic);
    }
}
