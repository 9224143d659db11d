/*
 * Same scaling as the page scaler, but a nonzero index replaces the real screen width as the
 * scaling base.
 */
package pay.page.area

import android.content.Context
import app.util.ScreenUtils2
import com.velrevex.common.bean.PageArea2

class ScaledPageArea(context: Context, val config: PageArea2.Config, private val index: Int) {
    // index 为 0 时使用屏幕宽度
    val screenWidth by lazy { if (index == 0) ScreenUtils2.getScreenWidth(context) else index }
    private val screenHeight by lazy { ScreenUtils2.getScreenHeight(context) }

    val contentWidth= config.width - config.margin * 2

    /**
     * With config width 1920 and index 960, scale(200) gives 100.
     */
    fun scale(target: Int) = (target / config.width.toFloat() * screenWidth).toInt()

    fun ratioFor(relatedSize: Int): Int = (contentWidth.toFloat() / relatedSize.toFloat()).toInt()
}
