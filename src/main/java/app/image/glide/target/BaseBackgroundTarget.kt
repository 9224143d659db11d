/*
 * Background target for resource models (drawable ids): the same as BaseViewBackgroundTarget, kept
 * as its own type so the loader can tell the two cases apart.
 */
package app.image.glide.target

import android.graphics.drawable.Drawable
import android.view.View

abstract class BaseBackgroundTarget<Z : Drawable>(target: View, scale: Double) : BaseViewBackgroundTarget<Z>(target, scale)
