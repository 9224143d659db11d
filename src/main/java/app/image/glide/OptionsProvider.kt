/*
 * What the image loader needs from a set of Glide options: the RequestOptions to apply and the
 * factor by which the targets scale the requested size.
 */
package app.image.glide

import com.bumptech.glide.request.RequestOptions

interface OptionsProvider {
    fun getScale(): Double

    fun buildOptions(): RequestOptions
}
