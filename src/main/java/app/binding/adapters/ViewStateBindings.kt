/*
 * Binding adapters for background resource, focusability and selected state.
 */
package app.binding.adapters

import android.view.View
import androidx.databinding.BindingAdapter

object ViewStateBindings {

    @BindingAdapter("bgResource")
    @JvmStatic
    fun setBackgroundResourceId(
        view: View,
        resId: Int
    ) {
        view.setBackgroundResource(resId)
    }

    @BindingAdapter("isFocusableInTouchMode")
    @JvmStatic
    fun setFocusableAndTouchable(
        view: View,
        focusable: Boolean
    ) {
        // One value drives both flags, so touch-mode focusability always matches ordinary
        // focusability.
        view.isFocusable = focusable
        view.isFocusableInTouchMode = focusable
    }

    // true shows the view; false leaves its visibility as the layout and the other bindings set it.
    @BindingAdapter("layoutVisible")
    @JvmStatic
    fun setLayoutVisible(view: View, visible: Boolean) {
        if (visible) view.visibility = View.VISIBLE
    }

    @BindingAdapter("setSelected")
    @JvmStatic
    fun setSelectedState(view: View, selected: Boolean) {
        // An unchanged value is skipped, so rebinding the same state makes no setSelected call.
        if (view.isSelected != selected) {
            view.isSelected = selected
        }
    }
}
