/*
 * Click listener that forwards an item position, fixed at construction, together with the clicked
 * view to an ItemClickCallback.
 */
package app.ui.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final ItemClickCallback listener;
    public final int position;

    public PositionClickListener(ItemClickCallback cb, int pos) {
        listener = cb;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        // A null callback throws NullPointerException here.
        listener.onItemClick(position, v);
    }

    public interface ItemClickCallback {
        void onItemClick(int pos, View v);
    }
}
