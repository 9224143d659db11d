/*
 * Carries the home page's top padding, bottom padding and area title size in pixels, resolved from
 * dimension resources through getDimenPixelSize. The companion getters differ only in top padding
 * and build a new instance on each read, so bottom padding and title size keep their defaults.
 */
package app.mine.config

import app.ads.getDimenPixelSize
import com.velrevex.common.R

/**
 * The defaults are resolved each time an instance is built without those arguments, so top padding
 * is 0 while the other two come from qb_px_48 and qb_px_30.
 */
data class HomeUiConfig(
    /**
     * 页面上padding
     */
    val pagePaddingTop: Int = 0,

    /**
     * 页面下padding
     */
    val pagePaddingBottom: Int = getDimenPixelSize(R.dimen.qb_px_48),

    /**
     * 区域标题文字大小
     */
    val pageAreaTitleSize: Int = getDimenPixelSize(R.dimen.qb_px_30),

) {
    companion object {
        /**
         * 创建页面上padding 为 163
         * @return HomeUiConfig
         */
        val createPagePadding163: HomeUiConfig
            get() = HomeUiConfig(pagePaddingTop = getDimenPixelSize(R.dimen.qb_px_163))

        /**
         * 创建页面上padding 为 126
         * @return HomeUiConfig
         */
        val createPagePadding126: HomeUiConfig
            get() = HomeUiConfig(pagePaddingTop = getDimenPixelSize(R.dimen.qb_px_126))

        /**
         * 创建页面上padding 为 88
         * @return HomeUiConfig
         */
        val createPagePadding88: HomeUiConfig
            get() = HomeUiConfig(pagePaddingTop = getDimenPixelSize(R.dimen.qb_px_88))

        /**
         * 创建页面上padding 为 40
         * @return HomeUiConfig
         */
        val createPagePadding40: HomeUiConfig
            get() = HomeUiConfig(pagePaddingTop = getDimenPixelSize(R.dimen.qb_px_40))

        /**
         * 创建页面上padding 为 15
         * @return HomeUiConfig
         */
        val createPagePadding15: HomeUiConfig
            get() = HomeUiConfig(pagePaddingTop = getDimenPixelSize(R.dimen.qb_px_15))
    }
}
