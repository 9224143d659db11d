/*
 * Target that shows the placeholder, the loaded drawable or the error drawable in an ImageView
 * through showDrawable.
 */
package app.image.glide.target

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.transition.Transition

abstract class BaseImageViewTarget<Z : Drawable>(target: ImageView, scale: Double) : Target<ImageView, Z>(target, scale) {

    abstract fun showDrawable(target: ImageView, drawable: Drawable?)

    override fun onLoadStarted(placeholder: Drawable?) {
        // Each super call runs ViewTarget's own handling first; a null placeholder or error
        // drawable reaches showDrawable as null.
        super.onLoadStarted(placeholder)
        showDrawable(view, placeholder)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        showDrawable(view, errorDrawable)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // After a clear the placeholder replaces the resource, so the view stops showing a
        // drawable Glide may reuse.
        super.onLoadCleared(placeholder)
        showDrawable(view, placeholder)
    }

    override fun onResourceReady(resource: Z, transition: Transition<in Z>?) {
        // The transition is ignored: the drawable is shown at once.
        showDrawable(view, resource)
    }
}
