/*
 * Holds a public string list; getItems returns that same reference, which may be null.
 */
package app.model;

import java.util.List;

public class StringListHolder {

    public List<String> items;

    public List<String> getItems() {
        return items;
    }
}
