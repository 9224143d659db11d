/*
 * Stand-in for the LaTeX engine's horizontal box (package latex, not served). append grows the
 * row's size by a box (its offset and width, its height and depth moved by its shift); add also
 * puts it among the children, which are drawn left to right.
 */
package latex;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public class Row extends Box {
    public final List<Box> children = new ArrayList<>();

    public Row() {
    }

    public Row(Box first) {
        add(first);
    }

    public void append(Box box) {
        width += box.offset + box.width;
        height = Math.max(height, box.height - box.shift);
        depth = Math.max(depth, box.depth + box.shift);
    }

    public void add(Box box) {
        append(box);
        children.add(box);
        box.ancestor = this;
    }

    @Override
    public void draw(Canvas canvas, float x, float y) {
        for (Box child : children) {
            x += child.offset;
            child.draw(canvas, x, y + child.shift);
            x += child.width;
        }
    }
}
