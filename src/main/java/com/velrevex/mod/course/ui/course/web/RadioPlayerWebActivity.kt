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

    override fun getPlayerUrl(): String? = ApiService.baseUrl + "zcl/player/#/"

    override fun getCourseId(): String? = courseId

    override fun createCreatedEventData(): JsEventData {
        return JsEventData.radioPageData(courseId)
    }

}
