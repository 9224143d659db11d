/*
 * Target that shows the placeholder, the loaded drawable or the error drawable as a view's
 * background through showBackground.
 */
package app.image.glide.target

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.transition.Transition

abstract class BaseViewBackgroundTarget<Z : Drawable>(target: View, scale: Double) : Target<View, Z>(target, scale) {

    abstract fun showBackground(target: View, background: Drawable?)

    override fun onLoadStarted(placeholder: Drawable?) {
        // ViewTarget's handling of each event runs first through super; a null drawable reaches
        // showBackground as null.
        super.onLoadStarted(placeholder)
        showBackground(view, placeholder)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        showBackground(view, errorDrawable)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // The placeholder takes the cleared resource's place, as Glide may reuse that resource
        // once cleared.
        super.onLoadCleared(placeholder)
        showBackground(view, placeholder)
    }

    override fun onResourceReady(resource: Z, transition: Transition<in Z>?) {
        // No transition is run; the background changes at once.
        showBackground(view, resource)
    }
}
