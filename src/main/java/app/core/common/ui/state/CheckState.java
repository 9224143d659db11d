/*
 * A checked flag for a toggle in a layout (the course's collect state in the player): null when
 * not known yet.
 */
package app.core.common.ui.state;

public class CheckState {
    private final Boolean checked;

    public CheckState(Boolean checked) {
        this.checked = checked;
    }

    public Boolean getChecked() {
        return checked;
    }
}
