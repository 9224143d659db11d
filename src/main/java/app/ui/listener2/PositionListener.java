/*
 * Click listener that stores a position when built and hands it, with the clicked view, to an
 * ItemCallback.
 */
package app.ui.listener2;

import android.view.View;

public final class PositionListener implements View.OnClickListener {
    public final ItemCallback listener;
    public final int position;

    public PositionListener(ItemCallback cb, int pos) {
        listener = cb;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        // The stored position never changes, even if the items move.
        listener.onItemClick(position, v);
    }

    public interface ItemCallback {
        void onItemClick(int pos, View v);
    }
}
