package app.ads

import android.view.View

/**
 * A hidden view becomes GONE, so it takes no layout space.
 */
fun View.visibilitySet(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}
