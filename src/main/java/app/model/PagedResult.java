/*
 * Pairs a list of items of type T with an int total; both getters return the fields unchanged.
 */
package app.model;

import java.util.List;

public class PagedResult<T> {

    public List<T> items;

    public int total;

    public List<T> getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }
}
