/*
 * Binds a fixed list position to a click listener, so one ClickCallback can serve many rows and
 * learn which row was tapped.
 */
package app.ui.listener;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public interface ClickCallback{
        void _internalCallbackOnItemClick(int position, View view);
    }

    public final ClickCallback callback;
    /**
     * Final and set once, so reporting a different position needs a new listener.
     */
    public final int position;

    public ItemClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback._internalCallbackOnItemClick(position, v);
    }
}
