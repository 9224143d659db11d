/*
 * Gives a quick adapter the item layout of each row: the layout id doubles as the view type.
 */
package app.base.common.adapter.binding.callback;

public interface TypeDelegate<T> {
    int resolveLayout(T item, int position, boolean fixedType);
}
