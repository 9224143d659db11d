/*
 * Keeps one instance that opens a screen for a promotion element according to its numeric type,
 * passing the one field that type uses.
 */
package app.util

import app.route.Router
import com.velrevex.common.bean.AdPromotionElement

/**
 * 根据推广元素类型跳转
 */
class PromotionRouter {
    companion object {
        private var instance: PromotionRouter? = null

        /**
         * Creates the instance on first call and returns the same one afterwards.
         */
        fun obtainInstance(): PromotionRouter? {
            if (instance == null) {
                instance = PromotionRouter()
            }
            return instance
        }

        @Synchronized
        fun getInstance(): PromotionRouter {
            return obtainInstance()!!
        }
    }

    fun route(element: AdPromotionElement?) {
        // A null element or a type outside 1 to 7 matches no branch and nothing opens.
        when (element?.elementType) {
            1 -> Router.create().openPlayerBasic(element.contentId)
            2 -> Router.create().openSubject(element.contentId)
            3 -> Router.create().openPoster(element.imgUrl)
            4 -> Router.create().openWeb(element.linkUrl)
            5 -> Router.create().openAdDetail(element.videoUrl)
            6 -> Router.create().openVipPage()
            // Share pages take two images, the share image and the rule image.
            7 -> Router.create().openShare(element.shareImg, element.ruleImg)
        }
    }
}
