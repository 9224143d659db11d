/*
 * Keeps the base options but forces ARGB_8888 decoding, even on sound devices, and uses a fixed
 * scale of 0.6 in place of the base scale.
 */
package app.glide

import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions

class Argb8888Options : BaseGlideOptions() {

    companion object {
        private val lazy = lazy { Argb8888Options() }
    }

    override fun buildOptions(): RequestOptions {
        return super.buildOptions()
            .format(DecodeFormat.PREFER_ARGB_8888)
    }

    override fun getScale() = 0.6
}
