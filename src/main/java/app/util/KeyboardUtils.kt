/*
 * Soft-keyboard helpers: hides the keyboard of an activity's focused view, turns a field's keyboard
 * on or off.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object KeyboardUtils {
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Shows the system soft keyboard for the given field.
     */
    @JvmStatic
    fun showKeyboard(activity: Activity, view: View) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Turns the system soft keyboard for the field on or off; the field stays focusable.
     */
    @JvmStatic
    fun setKeyboardEnabled(editText: EditText, enabled: Boolean) {
        editText.showSoftInputOnFocus = enabled
    }
}
