/*
 * Maps config design sizes onto the screen width and counts how many items fit the content width.
 */
package pay.page.area

import android.content.Context
import app.util.ScreenUtils2
import com.velrevex.common.bean.PageArea

class PageScaler(context: Context, val config: PageArea.Config) {
    val screenWidth by lazy {  ScreenUtils2.getScreenWidth(context) }

    val contentWidth= config.width - config.margin * 2

    // 按配置宽度与屏幕宽度的比例换算尺寸
    fun scale(target: Int) = (target / config.width.toFloat() * screenWidth).toInt()

    /**
     * Truncated quotient: content 900, size 200 gives 4.
     */
    fun ratioFor(relatedSize: Int): Int = (contentWidth.toFloat() / relatedSize.toFloat()).toInt()
}
