/*
 * Stand-in for the LaTeX engine's build context (package latex, not served): what an atom is built
 * in: the Style as state, the font, and the character code an atom factory is asked for.
 */
package latex;

public class BuildContext {
    public Object state;
    public int code;
    private final Font font;

    public BuildContext(Style style, Font font) {
        this.state = style;
        this.font = font;
    }

    public Font getFont() {
        return font;
    }

    /** A context for the style with the given id (see Style), with a copy of this one's flags. */
    public BuildContext derive(int styleId) {
        BuildContext derived = new BuildContext(((Style) state).derive(styleId), font);
        derived.code = code;
        return derived;
    }
}
