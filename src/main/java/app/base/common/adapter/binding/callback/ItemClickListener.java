/*
 * Click on a data row of a quick adapter, with the row's item and position.
 */
package app.base.common.adapter.binding.callback;

public interface ItemClickListener<T> {
    void onItemClick(T item, int position);
}
