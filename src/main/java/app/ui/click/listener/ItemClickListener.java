/*
 * Click listener carrying a fixed index, so a shared ItemClickCallback learns which position and
 * which view were clicked each time.
 */
package app.ui.click.listener;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener{
    public final ItemClickCallback listener;
    public final int index;

    public ItemClickListener(ItemClickCallback listener, int index) {
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(index, v);
    }

    public interface ItemClickCallback{
        void onItemClick(int index, View v);
    }
}
