/*
 * Shared avatar options with the small teacher head as placeholder and error image and full disk
 * caching. They match TeacherHeadOptions(true) without depending on a constructor flag, and
 * getScale is inherited from the base class.
 */
package app.glide

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.velrevex.common.R

class SmallHeadOptions : BaseGlideOptions() {
    private val   headOptions :RequestOptions by lazy {
        RequestOptions()
            .error(R.drawable.common_teacher_default_head_small)
            .placeholder(R.drawable.common_teacher_default_head_small)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
    }

    override fun buildOptions(): RequestOptions {
        return headOptions
    }

    companion object {
        private val lazyInstance = lazy { SmallHeadOptions() }

        @JvmStatic
        fun getInstance(): SmallHeadOptions {
            return lazyInstance.value
        }
    }
}
