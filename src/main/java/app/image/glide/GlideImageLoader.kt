/*
 * A singleton front end to Glide that loads any model into a View, either as an ImageView drawable
 * or as a view background. It applies an optional shared OptionsProvider, which supplies request
 * options and a scale factor. loadInto is the common path: unless a target is passed, createTarget
 * picks one from the view type and model. It then skips destroyed activities, applies the options
 * and starts the request.
 */
package app.image.glide

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import app.image.glide.target.BaseBackgroundTarget
import app.image.glide.target.BaseImageViewTarget
import app.image.glide.target.BaseViewBackgroundTarget
import app.image.glide.target.Target
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.CustomTarget

class GlideImageLoader {
    /**
     * Shared by every caller of the singleton. A null value means no request options and a scale
     * of 1.0.
     */
    private var options: OptionsProvider? = null

    companion object {
        @get:JvmName("instance")
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GlideImageLoader()
        }

        @JvmStatic fun getInstance() = instance

        @JvmStatic fun getLazyInstance() = instance

        @get:JvmName("lazyInstance") val lazyInstance get() = instance
    }

    fun load(target: View, any: Any?) {
        loadInto(target, any, options)
    }

    fun load2(target: View, any: Any?) = load(target, any)

    /**
     * 当前配置所对应的缩放比例
     */
    fun getScaleFactor(): Double {
        return options?.getScale() ?: 1.0
    }

    fun setOptions(options: OptionsProvider?) {
        this.options = options
    }

    fun getOptions() = options

    /**
     * Only low-memory events do anything: they clear Glide's memory cache, while configuration
     * changes are ignored.
     */
    fun registerMemoryCallbacks(app: Application) {
        app.registerComponentCallbacks(object: ComponentCallbacks {
            override fun onConfigurationChanged(newConfig: Configuration) {

            }

            override fun onLowMemory() {
                Glide.get(app).clearMemory()
            }

        })
    }

    /**
     * 该方法会将 RequestOptions 应用到最终的请求中
     */
    fun loadWithOptions(view: View, any: Any?, options: OptionsProvider) {
        // The options passed here replace the shared ones for this request only, for both the
        // request options and the target's scale.
        loadInto(view, any, options, createTarget(view, any, options.getScale()))
    }

    fun loadIntoDefault(view: View, any: Any?, target: Target<View, Drawable>) {
        loadInto(view, any, options, target)
    }

    fun loadInto(view: View, any: Any?,
                 options: OptionsProvider? = this.options,
                 target: Target<out View, Drawable> = createTarget(view, any, options?.getScale() ?: 1.0)) {
        val context = view.context
        // Glide refuses to start a load for a destroyed Activity, so the load is dropped instead.
        if (context is Activity && context.isDestroyed) {
            return
        }

        val builder: RequestBuilder<Drawable> = Glide.with(context)
            .load(any)

        options?.buildOptions()?.let {
            builder.apply(it)
        }

        builder.into(target)
    }

    /**
     * Loads a URL as a Bitmap into a target supplied by the caller and applies only the shared
     * request options.
     */
    fun loadBitmap(context: Context, url: String, target: CustomTarget<Bitmap>) {
        val builder: RequestBuilder<Bitmap> = Glide.with(context)
            .asBitmap()
            .load(url)

        options?.buildOptions()?.let {
            builder.apply(it)
        }

        builder.into(target)
    }

    fun createTarget(
        view: View,
        model: Any?,
        scale: Double
    ): Target<out View, Drawable> {
        return when(view) {
            is ImageView -> ImageViewTarget(view, scale)
            else -> {
                // An Int model, such as a resource id, gets a BackgroundTarget. Any other model on
                // a view that is not an ImageView gets a ViewBackgroundTarget.
                if (model is Int) {
                    BackgroundTarget(view, scale)
                } else {
                    ViewBackgroundTarget(view, scale)
                }
            }
        }
    }

    class ViewBackgroundTarget(target: View, scale: Double)
        : BaseViewBackgroundTarget<Drawable>(target, scale) {
        override fun showBackground(target: View, background: Drawable?) {
            target.background = background
        }

    }

    /**
     * Resources
     */
    class BackgroundTarget(target: View, scale: Double)
        : BaseBackgroundTarget<Drawable>(target, scale) {
        override fun showBackground(target: View, background: Drawable?) {
            target.background = background
        }

    }

    /**
     * The cast limits this target to ImageView instances, which createTarget guarantees by
     * checking the view type first.
     */
    class ImageViewTarget(target: View, scale: Double) : BaseImageViewTarget<Drawable>(
        target as ImageView, scale) {
        override fun showDrawable(target: ImageView, drawable: Drawable?) {
            target.setImageDrawable(drawable)
        }

    }

}
