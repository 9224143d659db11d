/*
 * Carries a fixed item position into a View click, so one OnPositionClickListener can serve many
 * views and learn which one was clicked from the position captured at construction.
 */
package app.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public final OnPositionClickListener listener;
    public final int position;

    public PositionClickListener(OnPositionClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.listener.onItemClick(position, v);
    }

    public interface OnPositionClickListener {
        void onItemClick(int position, View v);
    }
}
