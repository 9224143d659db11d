/*
 * Keeps a label, name, summary, count and enabled flag in public fields, with plain getters and
 * setters.
 */
package app.model;

public class ItemState {

    public String label;

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }

    public int getCount() {
        return count;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String name;

    public String summary;

    public int count;

    public boolean enabled;

    /**
     * This hook and the two index and size hooks have empty bodies, and no setter here calls them,
     * so overriding them has effect only where outside code invokes them.
     */
    public void onLabelChanged(String oldLabel) {
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void onIndexChanged(int oldIndex) {
    }

    public void onSizeChanged(int oldIndex) {
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
