/*
 * Plays a radio course in the shared web player, pointing it at the player root and sending the
 * injected course id when the page is created.
 */
package com.velrevex.mod.course.ui.course.web

import app.config.ApiService
import com.velrevex.common.bean.JsEventData

class RadioPlayerWebActivity : BasePlayerWebActivity() {

    @JvmField
    var courseId: String? = null

    override val playerUrl: String
        get() = ApiService.BASE_URL + "zcl/player/#/"

    override val playCourseId: String?
        get() = courseId

    override fun createCreatedEventData(): JsEventData {
        return JsEventData.radioPageData(courseId)
    }

}
