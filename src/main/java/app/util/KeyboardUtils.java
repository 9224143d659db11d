/*
 * Soft-keyboard helpers.
 */
package app.util;

import android.widget.EditText;

public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    /**
     * Turns the system soft keyboard for the field on or off; the field stays focusable.
     */
    public static void setKeyboardEnabled(EditText editText, boolean enabled) {
        editText.setShowSoftInputOnFocus(enabled);
    }
}
