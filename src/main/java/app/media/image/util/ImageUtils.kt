/*
 * Image helpers: a bitmap as PNG bytes (the WeChat share sends an image as bytes).
 */
package app.media.image.util

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

object ImageUtils {

    @JvmStatic
    fun toByteArray(bitmap: Bitmap, recycle: Boolean): ByteArray {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        if (recycle) bitmap.recycle()
        return out.toByteArray()
    }
}
