/*
 * Stand-in for the LaTeX engine's kern atom (package latex, not served): an empty box of the given
 * width, height and depth in em (the stand-in treats every unit type as em).
 */
package latex;

public class Kern extends AtomFactory {
    public final int type;
    public final float width, height, depth;

    public Kern(int type, float width, float height, float depth) {
        this.type = type;
        this.width = width;
        this.height = height;
        this.depth = depth;
    }

    @Override
    public Box createAtom(BuildContext buildContext) {
        return new Box(width, height, depth);
    }
}
