/*
 * Encodes a bitmap as PNG bytes and returns them as a Base64 string. It returns null for a null
 * bitmap or on an I/O failure.
 */
package app.util

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.IOException

object BitmapUtils {
    fun bitmapToBase64(bitmap: Bitmap?, quality: Int = 100): String? {
        var result: String? = null
        var baos: ByteArrayOutputStream? = null
        try {
            if (bitmap != null) {
                baos = ByteArrayOutputStream()

                // PNG is lossless, so the compressor ignores the quality argument.
                bitmap.compress(Bitmap.CompressFormat.PNG, quality, baos)
                baos.flush()
                baos.close()

                val bitmapBytes = baos.toByteArray()
                // Base64.DEFAULT inserts line breaks into long output.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT)

            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                baos?.flush()
                baos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return result
    }
}
