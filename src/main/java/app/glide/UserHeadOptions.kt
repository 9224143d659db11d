/*
 * Singleton for user avatars. buildOptions ignores the base options entirely: it uses the default
 * head drawable for loading and error and caches everything on disk, while getScale still comes
 * from the base class.
 */
package app.glide

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.velrevex.common.R

class UserHeadOptions : BaseGlideOptions() {

    private val headOptions: RequestOptions by lazy {
        RequestOptions()
            .error(R.drawable.common_user_default_head)
            .placeholder(R.drawable.common_user_default_head)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
    }

    override fun buildOptions(): RequestOptions {
        return headOptions
    }

    companion object {
        private val lazyInstance = lazy { UserHeadOptions() }

        @JvmStatic
        fun getInstance(): UserHeadOptions {
            return lazyInstance.value
        }
    }
}
