/*
 * The base of the loader's Glide targets: a view target that asks Glide for the view's size times
 * the scale of the options in use (1.0 loads at the view's own size), so scaled-down options load
 * smaller bitmaps.
 */
package app.image.glide.target

import android.view.View
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.ViewTarget

abstract class Target<V : View, Z>(view: V, val scale: Double) : ViewTarget<V, Z>(view) {
    private val scaledCallbacks = HashMap<SizeReadyCallback, SizeReadyCallback>()

    override fun getSize(cb: SizeReadyCallback) {
        val scaled = SizeReadyCallback { width, height -> cb.onSizeReady(scaled(width), scaled(height)) }
        scaledCallbacks[cb] = scaled
        super.getSize(scaled)
    }

    override fun removeCallback(cb: SizeReadyCallback) {
        super.removeCallback(scaledCallbacks.remove(cb) ?: cb)
    }

    private fun scaled(size: Int): Int =
        if (size == SIZE_ORIGINAL || scale == 1.0) size else maxOf(1, (size * scale).toInt())
}
