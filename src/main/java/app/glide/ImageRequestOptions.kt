/*
 * Supplies one shared set of Glide request options. The companion creates a single instance
 * lazily, and that instance builds its options once on first read and then reuses them. Images
 * decode as ARGB_8888 without animation and skip the disk cache, and the ratio is fixed at 1.0.
 */
package app.glide

import app.image.glide.OptionsProvider
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class ImageRequestOptions : OptionsProvider {

    override fun getScale() = 1.0

    private val optionsLazy = lazy {
        RequestOptions()
            .error(0)
            .placeholder(0)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .format(DecodeFormat.PREFER_ARGB_8888)
            .dontAnimate()
    }

    override fun buildOptions(): RequestOptions = cachedOptions

    val cachedOptions: RequestOptions by optionsLazy

    companion object {
        private val instanceLazy: Lazy<ImageRequestOptions> = lazy { ImageRequestOptions() }

        val instance: ImageRequestOptions by instanceLazy

        fun get(): ImageRequestOptions = instance
    }
}
