/*
 * Binding adapters that set margins and size from float dimension values, truncating each value to
 * an int pixel count. Only bound attributes change, and unset ones keep the current layout params
 * value. The params object is then reassigned to the view so the change takes effect.
 */
package app.binding.adapters

import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter

object LayoutMarginBindings {

    @JvmStatic
    @BindingAdapter(
        value = [
            "android:layout_marginStart",
            "android:layout_marginLeft",
            "android:layout_marginTop",
            "android:layout_marginEnd",
            "android:layout_marginRight",
            "android:layout_marginBottom"
        ],
        requireAll = false
    )
    fun applyMargins(
        view: View,
        marginStart: Float?,
        marginLeft: Float?,
        marginTop: Float?,
        marginEnd: Float?,
        marginRight: Float?,
        marginBottom: Float?
    ) {
        // The cast throws if the view's layout params are null or not MarginLayoutParams.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        // Null means the attribute was not bound. toInt truncates, so 12.7f becomes 12.
        params.marginStart = marginStart?.toInt() ?: params.marginStart
        params.leftMargin = marginLeft?.toInt() ?: params.leftMargin
        params.topMargin = marginTop?.toInt() ?: params.topMargin
        params.marginEnd = marginEnd?.toInt() ?: params.marginEnd
        params.rightMargin = marginRight?.toInt() ?: params.rightMargin
        params.bottomMargin = marginBottom?.toInt() ?: params.bottomMargin
        view.layoutParams = params
    }

    @JvmStatic
    @BindingAdapter(value = ["layout_width", "layout_height"], requireAll = false)
    fun applySize(
        view: View,
        layoutWidth: Float?,
        layoutHeight: Float?
    ) {
        val params = view.layoutParams
        if (layoutWidth != null) {
            params.width = layoutWidth.toInt()
        }
        if (layoutHeight != null) {
            params.height = layoutHeight.toInt()
        }
        // Reassigning params requests a new layout, so this only happens when at least one size
        // was given.
        if (layoutWidth != null || layoutHeight != null) {
            view.layoutParams = params
        }
    }
}
