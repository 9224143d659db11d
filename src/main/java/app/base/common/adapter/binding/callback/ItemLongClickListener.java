/*
 * Long click on a data row of a quick adapter; returning true consumes the long click.
 */
package app.base.common.adapter.binding.callback;

import android.view.View;

public interface ItemLongClickListener<T> {
    boolean onItemLongClick(View view, T item, int position);
}
