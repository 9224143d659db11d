/*
 * Stand-in for the LaTeX engine's parser (formula.render.FormulaParser of the Android LaTeX port
 * the app was built with; no registry serves it). It lays a formula out as plain glyphs in one
 * row: letters italic, digits and other characters upright, {} groups, ^ and _ as smaller raised
 * or lowered scripts, font commands (\mathrm, \text, \mathbf, \mathit, \mathsf), a few symbol
 * commands, \frac as a/b, \sqrt as a root sign before its argument, spaces and \, \; \quad as
 * kerns, \XeTeX as the XeTeX logo; any other command shows its name upright, $ and & are dropped.
 * The Builder breaks the row into lines at the width it is given when the width is limited.
 * Sizes given to the Builder are in pixels whatever their unit code.
 */
package formula.render;

import android.graphics.Canvas;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import latex.AtomFactory;
import latex.Box;
import latex.BuildContext;
import latex.Font;
import latex.Formula;
import latex.Kern;
import latex.Row;
import latex.Style;
import latex.Wrapper;

public class FormulaParser {

    /** The typefaces that the characters of a Unicode block are drawn in. */
    public static class FontMapping {
        public Typeface serif, sans;

        public FontMapping(Typeface serif, Typeface sans) {
            this.serif = serif;
            this.sans = sans;
        }
    }

    /** Font mappings by Unicode block; a character is mapped when its formula is parsed. */
    public static final Map<Character.UnicodeBlock, FontMapping> blockMappings = new HashMap<>();

    private static final Map<String, String> SYMBOLS = new HashMap<>();

    static {
        String[] pairs = {"alpha", "α", "beta", "β", "gamma", "γ", "delta", "δ", "theta", "θ",
                "lambda", "λ", "mu", "μ", "pi", "π", "sigma", "σ", "omega", "ω", "Delta", "Δ",
                "times", "×", "div", "÷", "pm", "±", "cdot", "·", "le", "≤", "leq", "≤", "ge", "≥",
                "geq", "≥", "ne", "≠", "neq", "≠", "approx", "≈", "infty", "∞", "angle", "∠",
                "triangle", "△", "circ", "°", "because", "∵", "therefore", "∴", "in", "∈",
                "left", "", "right", "", "{", "{", "}", "}", "%", "%", "$", "$"};
        for (int i = 0; i < pairs.length; i += 2)
            SYMBOLS.put(pairs[i], pairs[i + 1]);
    }

    public final AtomFactory root;
    private final String text;
    private int pos;

    public FormulaParser(String text) {
        this.text = text == null ? "" : text;
        root = new Wrapper(new Formula(new RowAtom(parseList("mathnormal", false))));
    }

    public static FormulaParser parse(String text) {
        return new FormulaParser(text);
    }

    /** Builds the formula's box at the text size (display style when display is set). */
    public Box layout(boolean display) {
        return root.createAtom(new BuildContext(new Style(display ? 0 : 1), new Font(0, "mathnormal")));
    }

    private List<AtomFactory> parseList(String font, boolean inGroup) {
        List<AtomFactory> atoms = new ArrayList<>();
        while (pos < text.length()) {
            char c = text.charAt(pos);
            if (c == '}' && inGroup) {
                pos++;
                break;
            }
            if (c == '^' || c == '_') {
                pos++;
                atoms.add(new ScriptAtom(parseItem(font), c == '^'));
            } else {
                AtomFactory atom = parseItem(font);
                if (atom != null)
                    atoms.add(atom);
            }
        }
        return atoms;
    }

    /** One character, {group} or command; null for what draws nothing. */
    private AtomFactory parseItem(String font) {
        if (pos >= text.length())
            return null;
        char c = text.charAt(pos++);
        if (c == '{')
            return new RowAtom(parseList(font, true));
        if (c == '}' || c == '$' || c == '&')
            return null;
        if (Character.isWhitespace(c))
            return new Kern(0, 0.25f, 0, 0);
        if (c != '\\')
            return new CharAtom(c, font);
        int start = pos;
        while (pos < text.length() && Character.isLetter(text.charAt(pos)))
            pos++;
        if (pos == start && pos < text.length())
            pos++;
        String name = text.substring(start, pos);
        switch (name) {
            case "mathrm":
            case "text":
            case "textrm":
            case "operatorname":
                return parseItem("mathrm");
            case "mathbf":
            case "textbf":
                return parseItem("mathbf");
            case "mathit":
                return parseItem("mathnormal");
            case "mathsf":
                return parseItem("mathsf");
            case "frac":
                AtomFactory numerator = parseItem(font);
                AtomFactory denominator = parseItem(font);
                List<AtomFactory> fraction = new ArrayList<>();
                fraction.add(numerator);
                fraction.add(new CharAtom('/', "mathrm"));
                fraction.add(denominator);
                return new RowAtom(fraction);
            case "sqrt":
                List<AtomFactory> root = new ArrayList<>();
                root.add(new CharAtom('√', "mathrm"));
                root.add(parseItem(font));
                return new RowAtom(root);
            case ",":
            case ";":
            case " ":
            case "\\":
                return new Kern(0, 0.25f, 0, 0);
            case "quad":
                return new Kern(0, 1f, 0, 0);
            case "XeTeX":
                return new XetexLogoFactory();
        }
        String shown = SYMBOLS.containsKey(name) ? SYMBOLS.get(name) : name;
        List<AtomFactory> chars = new ArrayList<>();
        for (int i = 0; i < shown.length(); i++)
            chars.add(new CharAtom(shown.charAt(i), "mathrm"));
        return new RowAtom(chars);
    }

    /** Lays formulas out as FormulaBoxes with a style, text size, width limit and line spacing. */
    public class Builder {
        private int style;
        private float textSize = 12f;
        private int width;
        private boolean widthLimited;
        private float lineSpacing;

        public void setStyle(int style) {
            this.style = style;
        }

        public void setTextSize(float textSize) {
            this.textSize = textSize;
        }

        public void setWidth(int unit, int width, int align) {
            this.width = width;
        }

        public void setWidthLimited(boolean widthLimited) {
            this.widthLimited = widthLimited;
        }

        public void setLineSpacing(int unit, float lineSpacing) {
            this.lineSpacing = lineSpacing;
        }

        public FormulaBox build() {
            Box box = root.createAtom(new BuildContext(new Style(style), new Font(0, "mathnormal")));
            if (widthLimited && width > 0 && box instanceof Row && box.width * textSize > width)
                box = new Lines((Row) box, width / textSize, lineSpacing / textSize);
            return new FormulaBox(box, textSize, false);
        }
    }

    /** The rows of a long row broken at a width, one under the other. */
    private static class Lines extends Box {
        private final List<Row> lines = new ArrayList<>();
        private final List<Float> baselines = new ArrayList<>();

        Lines(Row row, float maxWidth, float spacing) {
            Row line = new Row();
            for (Box child : row.children) {
                if (!line.children.isEmpty() && line.width + child.offset + child.width > maxWidth) {
                    lines.add(line);
                    line = new Row();
                }
                line.add(child);
            }
            lines.add(line);
            float baseline = 0;
            for (int i = 0; i < lines.size(); i++) {
                Row current = lines.get(i);
                if (i > 0)
                    baseline += Math.max(spacing, lines.get(i - 1).depth + current.height);
                baselines.add(baseline);
                width = Math.max(width, current.width);
            }
            height = lines.get(0).height;
            depth = baseline + lines.get(lines.size() - 1).depth;
        }

        @Override
        public void draw(Canvas canvas, float x, float y) {
            for (int i = 0; i < lines.size(); i++)
                lines.get(i).draw(canvas, x, y + baselines.get(i));
        }
    }

    private static class RowAtom extends AtomFactory {
        private final List<AtomFactory> atoms;

        RowAtom(List<AtomFactory> atoms) {
            this.atoms = atoms;
        }

        @Override
        public Box createAtom(BuildContext buildContext) {
            Row row = new Row();
            for (AtomFactory atom : atoms)
                if (atom != null)
                    row.add(atom.createAtom(buildContext));
            return row;
        }
    }

    private static class CharAtom extends AtomFactory {
        private final char chr;
        private final String font;
        private final FontMapping mapping;

        CharAtom(char chr, String font) {
            this.chr = chr;
            this.font = font;
            this.mapping = blockMappings.get(Character.UnicodeBlock.of(chr));
        }

        @Override
        public Box createAtom(BuildContext buildContext) {
            buildContext.code = chr;
            if (mapping != null)
                return new FontAtomFactory(font, mapping).createAtom(buildContext);
            Style style = (Style) buildContext.state;
            return new latex.GlyphBox(style.getGlyph(chr, font, buildContext.getFont().id));
        }
    }

    private static class ScriptAtom extends AtomFactory {
        private final AtomFactory base;
        private final boolean superscript;

        ScriptAtom(AtomFactory base, boolean superscript) {
            this.base = base;
            this.superscript = superscript;
        }

        @Override
        public Box createAtom(BuildContext buildContext) {
            Style style = (Style) buildContext.state;
            Box box = base == null ? new Box() : base.createAtom(buildContext.derive(style.getId() < 2 ? 2 : 3));
            box.shift = superscript ? -0.45f * style.size : 0.2f * style.size;
            return box;
        }
    }
}
