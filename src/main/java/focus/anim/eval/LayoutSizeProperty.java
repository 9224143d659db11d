/*
 * Animates a view's width and height by writing them into its layout params and reapplying them.
 */
package focus.anim.eval;

import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

public class LayoutSizeProperty extends Property<View, int[]> {

    public int[] size = new int[2];

    public LayoutSizeProperty() {
        super(int[].class, "layout");
    }

    @Override
    public int[] get(View object) {
        // Returns the last size set, not the view's real size; this is {0,0} before any set.
        return size;
    }

    @Override
    public void set(View view, int[] value) {
        size[0] = value[0];
        size[1] = value[1];

        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = size[0];
        lp.height = size[1];
        view.setLayoutParams(lp);
    }
}
