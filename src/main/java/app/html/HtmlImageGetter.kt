/*
 * Supplies drawables for Html image tags shown in a TextView and loads them asynchronously.
 * getDrawable returns an empty LevelListDrawable at once. When the image arrives (GIFs and bitmaps
 * through Glide, SVGs on a background thread), it is added as level 1 and sized by fitBounds. The
 * TextView's text is then reassigned so the span is laid out again with the new bounds. The
 * companion's background settings are shared by every instance and are read when each image
 * finishes loading.
 */
package app.html

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.LevelListDrawable
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class HtmlImageGetter(val container: TextView, private var maxWidth: Int) : Html.ImageGetter {

    /**
     * This cached pool serves only SVG downloads; Glide loads the other formats on its own
     * threads.
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    init {
        // 0 means the screen width
        if (maxWidth == 0) {
            maxWidth = container.resources.displayMetrics.widthPixels
        }
    }

    /**
     * Main-thread handler that carries SVG results back, so onComplete can touch the views.
     */
    val handler = Handler(Looper.getMainLooper())

    fun loadSvg(imageUrl: String, onComplete: (Drawable?) -> Unit) {
        // Download and parsing run on the executor, and results are posted back through handler.
        executor.submit(Runnable {
            try {
                val urlConnection = URL(imageUrl).openConnection() as HttpURLConnection
                urlConnection.doInput = true
                urlConnection.connect()
                urlConnection.inputStream.use { input ->
                    //svg逻辑
                    // Sharp is looked up by reflection
                    val sharpClass = Class.forName("com.pixplicity.sharp.Sharp")
                    // Sharp's static loadInputStream(InputStream) is invoked with a null receiver,
                    // and getDrawable is then called on the object it returns.
                    val methodLoadInputStream = sharpClass.getMethod("loadInputStream", InputStream::class.java)
                    val methodGetDrawable = sharpClass.getMethod("getDrawable")
                    methodLoadInputStream.isAccessible = true
                    val reVal = methodGetDrawable.invoke(methodLoadInputStream.invoke(null, input))
                    if (reVal != null && reVal is Drawable) {
                        handler.post(Runnable {
                            onComplete.invoke(reVal)
                        })
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception, including a missing Sharp class, ends with onComplete(null)
                // posted to the main thread.
                handler.post(Runnable {
                    onComplete.invoke(null)
                })
            }
        })
    }

    override fun getDrawable(imgUrl: String?): Drawable {
        // This same instance is returned immediately and filled in later, so the TextView holds a
        // reference that gains its picture once the load completes.
        val levelDrawable = LevelListDrawable()
        // A null URL gets the empty drawable, which has no levels and zero bounds.
        if (imgUrl == null) {
            return levelDrawable
        }
        // The GIF test ignores case and matches ".gif" anywhere in the URL, so it takes
        // precedence. The SVG test below is case-sensitive and checks only the end of the URL.
        if (imgUrl.contains(".gif", true)) {
            Glide.with(container.context).asGif().load(imgUrl).into(object : SimpleTarget<GifDrawable>() {
                override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
                    // With showBackground set, a ColorDrawable in backgroundColor is layered
                    // beneath the image.
                    val shown: Drawable = if (showBackground)
                        LayerDrawable(arrayOf<Drawable>(ColorDrawable(backgroundColor), resource))
                    else resource
                    levelDrawable.addLevel(1, 1, shown)
                    // The first frame's size stands for the whole GIF when sizing.
                    fitBounds(imgUrl, resource.firstFrame.width, resource.firstFrame.height, levelDrawable)
                    container.invalidate()
                    // Reassigning the same text makes the TextView rebuild its layout and pick up
                    // the drawable's new bounds; invalidate alone only redraws.
                    container.text = container.text
                }
            })
        } else if (imgUrl.endsWith(".svg")) {
            loadSvg(imgUrl) { drawable ->
                if (drawable != null) {
                    // An SVG drawable's size is taken from whatever bounds it already carries when
                    // parsing returns.
                    val width = drawable.bounds.width()
                    val height = drawable.bounds.height()
                    levelDrawable.addLevel(1, 1, drawable)
                    fitBounds(imgUrl, width, height, levelDrawable)
                    container.invalidate()
                    container.text = container.text
                }
            }
        } else {
            val builder: RequestBuilder<Bitmap> = if (imgUrl.startsWith("file://")) {
                Glide.with(container.context).asBitmap().load(File(imgUrl.replace("file://", "")))
            } else {
                Glide.with(container.context).asBitmap().load(imgUrl)
            }
            builder.into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val bitmapDrawable: Drawable = BitmapDrawable(container.resources, resource)
                    val shown: Drawable = if (showBackground)
                        LayerDrawable(arrayOf<Drawable>(ColorDrawable(backgroundColor), bitmapDrawable))
                    else bitmapDrawable
                    levelDrawable.addLevel(1, 1, shown)
                    fitBounds(imgUrl, resource.width, resource.height, levelDrawable)
                    container.invalidate()
                    container.text = container.text
                }
            })
        }
        return levelDrawable
    }

    // enlarges small remote images and caps the width at maxWidth, then shows level 1
    private fun fitBounds(url: String, width: Int, height: Int, drawable: LevelListDrawable) {
        var scale = 1.0f
        // Local files and inline base64 JPEGs are never enlarged, only capped by maxWidth.
        if (!url.contains("file://") && !url.contains("data:image/jpeg;base64,")) {
            // A remote 300×120 image first gets scale 1.5, giving 450×180. With maxWidth 400, the
            // cap resets scale to 400/300 (about 1.33), giving 400×160.
            if (height < 100) {
                scale = 2.0f
            } else if (height < 150) {
                scale = 1.5f
            } else if (height < 200) {
                scale = 1.3f
            }
        }
        val w = width.toFloat()
        if (w * scale > maxWidth) {
            // The cap overrides any enlargement and also shrinks images already wider than
            // maxWidth; width and height use the same factor, so the aspect ratio holds.
            scale = maxWidth / w
        }
        drawable.setBounds(0, 0, (w * scale).toInt(), (height * scale).toInt())
        // Level 1 selects the only layer added; a LevelListDrawable left at level 0 draws nothing.
        drawable.level = 1
    }

    /**
     * Both settings are static, so a change applies to images that finish loading afterwards in
     * every instance.
     */
    companion object {
        var backgroundColor: Int = -1
        var showBackground: Boolean = false
    }
}
