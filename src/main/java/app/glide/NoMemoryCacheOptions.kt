/*
 * Shared instance that keeps the base options but sets skipMemoryCache(false), so the memory cache
 * is used even on sound devices.
 */
package app.glide

import com.bumptech.glide.request.RequestOptions

class NoMemoryCacheOptions : BaseGlideOptions() {
    companion object {
        private val lazy = lazy { NoMemoryCacheOptions() }
        @JvmStatic
        fun getInstance(): NoMemoryCacheOptions = lazy.value
    }

    override fun buildOptions(): RequestOptions {
        return super.buildOptions()
            .skipMemoryCache(false)
    }
}
