/*
 * Teacher avatar options that use the default or the small teacher head for both placeholder and
 * error, with full disk caching. The base options are bypassed, and only getScale is inherited.
 */
package app.glide

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.velrevex.common.R

class TeacherHeadOptions(smallSize: Boolean = false) : BaseGlideOptions() {
    private val headRes = if (smallSize) R.drawable.common_teacher_default_head_small else R.drawable.common_teacher_default_head

    private val requestOptions2: RequestOptions by lazy {
        RequestOptions()
            .error(headRes)
            .placeholder(headRes)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
    }

    override fun buildOptions(): RequestOptions {
        return getTeacherOptions()
    }

    private fun getTeacherOptions(): RequestOptions {
        return requestOptions2
    }

    /**
     * The shared instance always uses the full-size head; small heads need a new
     * TeacherHeadOptions(true) or SmallHeadOptions.
     */
    companion object {
        private val lazyInstance = lazy { TeacherHeadOptions() }

        @JvmStatic
        fun getInstance(): TeacherHeadOptions {
            return lazyInstance.value
        }
    }
}
