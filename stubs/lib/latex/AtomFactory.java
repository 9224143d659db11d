/*
 * Stand-in for the LaTeX engine's atom (package latex, an Android TeX box model that no registry
 * serves): a part of a parsed formula that builds its Box in a BuildContext.
 */
package latex;

public abstract class AtomFactory {
    public abstract Box createAtom(BuildContext buildContext);
}
