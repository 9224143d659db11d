/*
 * Stand-in for the LaTeX engine's font reference (package latex, not served): the font a
 * BuildContext draws in, by id and name.
 */
package latex;

public class Font {
    public final int id;
    public final String name;

    public Font(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
