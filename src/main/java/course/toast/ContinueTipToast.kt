/*
 * A short toast that says whether a next class will play or there are no more, placed at
 * bottom-left with fixed offsets. Its custom view is inflated in init, so the lazily looked-up
 * text view exists by the first showTip.
 */
package course.toast

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import app.ads.getDimenPixelSize
import app.ads.getStringRes
import com.velrevex.mod.course.R

@SuppressLint("InflateParams")
class ContinueTipToast(context: Context) : Toast(context) {

    /**
     * The lookup is lazy so it runs after init has set view; if view is null, the text is never
     * set.
     */
    private val textLazy = lazy { view?.findViewById<TextView>(R.id.tv_content) }

    init {
        view = LayoutInflater.from(context)
            .inflate(R.layout.course_toast_continue_tip, null)
        setGravity(
            Gravity.BOTTOM or Gravity.LEFT,
            getDimenPixelSize(R.dimen.qb_px_38),
            getDimenPixelSize(R.dimen.qb_px_148)
        )
        duration = LENGTH_SHORT
    }

    fun showTip(showPlay: Boolean) {
        getTextView()?.text = if (showPlay) {
            getStringRes(R.string.course_string_play_next_class)
        } else {
            getStringRes(R.string.course_string_no_more_class)
        }
        show()
    }

    fun getTextView() = textLazy.value

}
