/*
 * A target that hands the loaded drawable, with the view it was loaded for, to onLoaded instead of
 * showing it; the caller decides where it goes (the login screens make it the window background).
 */
package app.image.glide.target

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.transition.Transition

abstract class ImageTarget<Z : Drawable>(view: View, scale: Double) : Target<View, Z>(view, scale) {

    abstract fun onLoaded(resource: View, drawable: Z?)

    override fun onResourceReady(resource: Z, transition: Transition<in Z>?) {
        onLoaded(view, resource)
    }
}
