/*
 * Click listener bound to a fixed position. Each click passes that position and the clicked view
 * to one shared callback, so a single callback can serve many items.
 */
package app.ui.position;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener
{
    public final PositionClickCallback callback;
    public final int position;

    public PositionClickListener(PositionClickCallback callback, int position)
    {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        callback.onPositionClick(position, v);
    }

    public interface PositionClickCallback
    {
        void onPositionClick(int position, View v);
    }
}
