/*
 * Click listener that stores the index given at construction and passes it, with the clicked view,
 * to a callback on every click.
 */
package app.ui.index;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener
{
    public final IndexClickCallback callback;
    public final int index;

    public IndexClickListener(IndexClickCallback callback, int holderIndex)
    {
        this.callback = callback;
        this.index = holderIndex;
    }

    @Override
    public void onClick(View v)
    {
        callback.onIndexClick(index, v);
    }

    public interface IndexClickCallback
    {
        void onIndexClick(int index, View v);
    }
}
