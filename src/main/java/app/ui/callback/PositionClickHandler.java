/*
 * Click listener that passes a position fixed at construction and the clicked view on to an
 * ItemClickAction.
 */
package app.ui.callback;

import android.view.View;

public final class PositionClickHandler implements View.OnClickListener {
    public final ItemClickAction listener;
    public final int position;

    public PositionClickHandler(ItemClickAction clickListener, int pos) {
        listener = clickListener;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        // A null action throws NullPointerException here.
        listener.onClick(position, v);
    }

    public interface ItemClickAction {
        void onClick(int pos, View v);
    }
}
