/*
 * Stand-in for the LaTeX engine's parsed formula (package latex, not served): holds the root atom.
 */
package latex;

public class Formula {
    private final AtomFactory root;

    public Formula(AtomFactory root) {
        this.root = root;
    }

    public AtomFactory getRoot() {
        return root;
    }
}
