/*
 * Binds a fixed list position to a click so a shared callback learns which item and view were
 * clicked; the position is captured at construction and never changes.
 */
package radio.player.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener  {
    public interface ItemClickCallback {
        abstract void onItemClick(int adapterPosition, View v);
    }

    public final ItemClickCallback callback;
    public final int position;

    public PositionClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }
}
