/*
 * Shared instance built on the base options, with placeholder and error set to resource id 0, the
 * memory cache enabled and the transition animation disabled.
 */
package app.glide

import com.bumptech.glide.request.RequestOptions

class PlainOptions : BaseGlideOptions() {
    companion object {
        private val lazyInstance = lazy { PlainOptions() }

        @JvmStatic
        fun getInstance(): PlainOptions = lazyInstance.value
    }

    override fun buildOptions(): RequestOptions {
        return super.buildOptions()
            .placeholder(0)
            .skipMemoryCache(false)
            .error(0)
            .dontAnimate()
    }
}
