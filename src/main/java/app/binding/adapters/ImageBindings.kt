package app.binding.adapters

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import app.glide.Argb8888Options
import app.glide.ImageRequestOptions
import app.glide.PlainOptions
import app.glide.SmallHeadOptions
import app.glide.TeacherHeadOptions
import app.glide.UserHeadOptions
import app.image.glide.GlideImageLoader
import com.velrevex.common.R

/**
 * Data-binding adapters that route image attributes to GlideImageLoader, with each attribute name
 * selecting different request options. The url-family adapters share a skipEmptyUrl switch that
 * returns before any load when the url is null or empty. When the switch is off, they pass the url
 * on as it is. The src adapter keeps its last tag on the view and reloads only when that tag
 * changes.
 */
object ImageBindings {

    @BindingAdapter(value = ["url", "skipEmptyUrl"], requireAll = false)
    @JvmStatic
    fun loadUrl(view: View, url: String?, skipEmptyUrl: Boolean) {
        // skipEmptyUrl is false when unset, so without it a null or empty url is still handed to
        // the loader.
        if (skipEmptyUrl && (url == null || url.isEmpty())) return
        GlideImageLoader.getInstance().load(view, url)
    }

    @BindingAdapter(value = ["url2", "skipEmptyUrl"], requireAll = false)
    @JvmStatic
    fun loadUrlDefault(view: View, url: String?, skipEmptyUrl: Boolean) {
        if (skipEmptyUrl && (url == null || url.isEmpty())) return
        GlideImageLoader.getInstance().loadWithOptions(view, url, Argb8888Options())
    }

    @BindingAdapter(value = ["url3", "skipEmptyUrl"], requireAll = false)
    @JvmStatic
    fun loadUrlAlternate(view: View, url: String?, skipEmptyUrl: Boolean) {
        if (skipEmptyUrl && (url == null || url.isEmpty())) return
        GlideImageLoader.getInstance().loadWithOptions(view, url, PlainOptions.getInstance())
    }

    @BindingAdapter(value = ["url4", "skipEmptyUrl"], requireAll = false)
    @JvmStatic
    fun loadUrlSecondary(view: View, url: String?, skipEmptyUrl: Boolean) {
        if (skipEmptyUrl && (url == null || url.isEmpty())) return
        GlideImageLoader.getInstance().loadWithOptions(view, url, ImageRequestOptions.instance)
    }

    @BindingAdapter(value = ["src", "srcTag"], requireAll = false)
    @JvmStatic
    fun loadDrawableWithTag(imageView: ImageView, drawable: Drawable?, srcTag: Any?) {
        // The tag is stored under common_image_res_tag, so it does not collide with the view's
        // ordinary tag.
        val tag = imageView.getTag(R.id.common_image_res_tag)
        // A null stored tag always reloads, and an equal tag skips the load even if the drawable
        // changed. Rebinding with srcTag "a" twice loads once. With a null srcTag the stored tag
        // stays null, so every bind reloads.
        if (tag == null || tag != srcTag) {
            imageView.setTag(R.id.common_image_res_tag, srcTag)
            GlideImageLoader.getInstance().loadWithOptions(imageView, drawable, PlainOptions.getInstance())
        }
    }

    @BindingAdapter("portrait")
    @JvmStatic
    fun loadPortrait(imageView: ImageView, url: String?) {
        GlideImageLoader.getInstance().loadWithOptions(imageView, url, UserHeadOptions.getInstance())
    }

    @BindingAdapter(value = ["teacherPortrait", "smaller"], requireAll = false)
    @JvmStatic
    fun loadTeacherPortrait(imageView: ImageView, url: String?, smaller: Boolean) {
        // true selects SmallHeadOptions, while false or an unset attribute selects
        // TeacherHeadOptions.
        val options = if (smaller) SmallHeadOptions.getInstance() else TeacherHeadOptions.getInstance()
        GlideImageLoader.getInstance().loadWithOptions(imageView, url, options)
    }

    @BindingAdapter("background")
    @JvmStatic
    fun loadBackground(view: View, drawable: Drawable?) {
        // The "background" attribute goes through load with the drawable, null included, rather
        // than being set directly.
        GlideImageLoader.getInstance().load(view, drawable)
    }
}
