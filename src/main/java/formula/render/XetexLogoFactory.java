/*
 * Builds a logo as a single Row made of copies of a parsed roman-text formula, kerns and one glyph
 * from the mathnormal font. Every shift is sized in proportion to the current Style's size. Italic
 * is set on the Style of the derived context before any box is built.
 */
package formula.render;

import latex.AtomFactory;
import latex.Box;
import latex.BuildContext;
import latex.Formula;
import latex.Glyph;
import latex.GlyphBox;
import latex.Kern;
import latex.Row;
import latex.Style;
import latex.Wrapper;

public class XetexLogoFactory extends AtomFactory {

    @Override
    public Box createAtom(BuildContext context) {
        BuildContext localContext = context.derive(((Style) context.state).getId());

        Style style = (Style) localContext.state;
        style.italic = true;
        float size = style.size;

        // retrieve and clear basic latin mapping
        FormulaParser.FontMapping mapping = FormulaParser.blockMappings.get(Character.UnicodeBlock.BASIC_LATIN);
        // The BASIC_LATIN mapping is cleared only while the parser runs and is put back right
        // after, so letters in the parsed text are not remapped.
        if (mapping != null)
            FormulaParser.blockMappings.put(Character.UnicodeBlock.BASIC_LATIN, null);

        FormulaParser parser = new FormulaParser("\\mathrm{XETL}");
        Formula formula = (Formula) ((Wrapper) parser.root).value;

        if (mapping != null)
            FormulaParser.blockMappings.put(Character.UnicodeBlock.BASIC_LATIN, mapping);

        Box xetex = formula.getRoot().createAtom(localContext);
        Row row = new Row(xetex);
        // Kern widths scale with the style size; for example, size 10 gives a shift of -3.5 after
        // the first text copy.
        Box kern = new Kern(0, -0.35f * size, 0, 0).createAtom(localContext);
        row.append(kern);
        row.children.add(kern);
        kern.ancestor = row.ancestor;

        // These two kerns are built only so their widths can be read: backWidth pulls the glyph
        // back, and stepWidth pushes a later text copy forward.
        kern = new Kern(1, 0.45f * size, 0, 0).createAtom(localContext);
        float backWidth = kern.width;

        kern = new Kern(1, 0.5f * size, 0, 0).createAtom(localContext);
        float stepWidth = kern.width;

        char chr = 65;

        Glyph glyph = ((Style) localContext.state).getGlyph(chr, "mathnormal", localContext.getFont().id);
        Box box = new GlyphBox(glyph);
        box.offset = -backWidth;
        row.append(box);
        row.children.add(box);
        box.ancestor = row.ancestor;

        kern = new Kern(0, -0.15f * size, 0, 0).createAtom(localContext);
        row.append(kern);
        row.children.add(kern);
        kern.ancestor = row.ancestor;

        // The root atom is created again for each copy, so every position in the row gets its own
        // box instance.
        box = formula.getRoot().createAtom(localContext);
        row.add(box);

        kern = new Kern(0, -0.15f * size, 0, 0).createAtom(localContext);
        row.append(kern);
        row.children.add(kern);
        kern.ancestor = row.ancestor;

        box = formula.getRoot().createAtom(localContext);
        box.offset = stepWidth;
        row.append(box);
        row.children.add(box);
        box.ancestor = row.ancestor;

        kern = new Kern(0, -0.15f * size, 0, 0).createAtom(localContext);
        row.append(kern);
        row.children.add(kern);
        kern.ancestor = row.ancestor;

        box = formula.getRoot().createAtom(localContext);
        row.add(box);

        return row;
    }
}
