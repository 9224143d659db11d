/*
 * Plays a video course in the shared web player and reacts to page events that the base class
 * leaves unhandled. It tracks the page's full-screen state, so Back first asks the page to leave
 * full screen. It also tells the player to pause or start as the activity pauses or resumes.
 */
package com.velrevex.mod.course.ui.course.web

import app.channel.ChannelConfig
import app.config.ApiService
import app.route.Router
import app.util.PrefsUtil
import com.velrevex.common.bean.JsEventData
import com.velrevex.mod.course.R

class VideoPlayerWebActivity : BasePlayerWebActivity() {

    @JvmField
    var courseId: String? = null

    var fullScreen: Boolean = false

    override fun getPlayerUrl(): String? = ApiService.baseUrl + "zcl/player/#/video"

    override fun getCourseId(): String? = courseId

    override fun onUnhandledEvent(data: JsEventData?) {
        val event = data?.event ?: return
        when (event) {
            "toCourse" -> {
                // Asking for the course already playing only shows a toast; otherwise the player
                // reopens for the new id, with a missing isZclResource treated as false.
                if (courseId == data.params?.courseId) {
                    showErrorToast(getString(R.string.course_string_current_course_playing))
                    return
                }
                Router.create().openPlayerMode(data.params?.courseId, data.params?.isZclResource() == true)
            }
            "teacher", "teacherCourse" ->
                Router.create().openTeacherDetail(data.params?.teacherId)
            "changeFullScreen" -> fullScreen = data.params?.value == true
        }
    }

    override fun createCreatedEventData(): JsEventData {
        val gradeId: String
        // Uses the channel's grade once its check passes, and otherwise falls back to the stored
        // gradeId preference.
        if (ChannelConfig.isGradeCheckPassed()) {
            gradeId = ChannelConfig.placeholderOne
        } else {
            gradeId = PrefsUtil.getByExample("gradeId", "") as String
        }
        // A null isVip is sent as false.
        return JsEventData.videoPageData(courseVm.courseDetail, gradeId, courseVm.isVip == true)
    }

    override fun onBackPressed() {
        if (fullScreen) {
            sendExitFullScreen()
        } else {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        sendPlayPause()
        super.onPause()
    }

    override fun onResume() {
        sendPlayStart()
        super.onResume()
    }

}
