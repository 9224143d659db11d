/*
 * A singleton variant of BaseGlideOptions that takes the options its parent builds and, when they
 * are non-null, switches decoding to ARGB_8888.
 */
package app.glide

import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions

class ArgbImageRequestOptions : BaseGlideOptions() {

    companion object {
        private val argbOptionsLazy: Lazy<ArgbImageRequestOptions> =
            lazy { ArgbImageRequestOptions() }

        val instance: ArgbImageRequestOptions by argbOptionsLazy
    }

    override fun buildOptions(): RequestOptions =
        super.buildOptions().apply { format(DecodeFormat.PREFER_ARGB_8888) }
}
