/*
 * Stand-in for the LaTeX engine's wrapper atom (package latex, not served): an atom around a value,
 * here a Formula or another atom, built as that value's box.
 */
package latex;

public class Wrapper extends AtomFactory {
    public Object value;

    public Wrapper(Object value) {
        this.value = value;
    }

    @Override
    public Box createAtom(BuildContext buildContext) {
        if (value instanceof Formula)
            return ((Formula) value).getRoot().createAtom(buildContext);
        if (value instanceof AtomFactory)
            return ((AtomFactory) value).createAtom(buildContext);
        return new Row();
    }
}
