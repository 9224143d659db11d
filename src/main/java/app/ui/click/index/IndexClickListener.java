/*
 * Lets one callback serve many views by fixing each listener's index at construction and passing
 * it, with the clicked view, on every click.
 */
package app.ui.click.index;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener{
    public final ItemClickCallback listener;
    public final int index;

    public IndexClickListener(ItemClickCallback listener, int index) {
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
