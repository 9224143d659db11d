/*
 * Describes a course on top of the payment rules of BasePayable, deriving type checks from
 * formatId and moduleId and choosing a Router call by format when a course is opened.
 */
package com.velrevex.common.bean.base

import app.route.Router
import app.util.PriceFormatter

/**
 * 课程基础信息
 */
abstract class BaseCourse : BasePayable() {

    abstract val name: String?

    val formatName: String get() {
        return PriceFormatter.format(name)
    }

    abstract val moduleId: String?

    abstract val horImg: String?

    abstract val verImg: String?

    abstract val formatId: Int?

    val isAudioType: Boolean get() {
        return formatId == 2
    }

    /**点读类型*/
    fun isDianDuType(): Boolean {
        return formatId == 3
    }

    /**同步课*/
    val isSynchronousCourse: Boolean get() {
        return moduleId == "98"
    }

    /**
     * A null courseId returns without routing; format 2 goes to openRadioOrCourse, and every other
     * format, including null, goes to openPlayerMode.
     */
    fun openCourseActivity() {
        val path = courseId ?: return
        if (isAudioType) {
            Router.create().openRadioOrCourse(path, isZclResource)
        } else {
            Router.create().openPlayerMode(path, isZclResource)
        }
    }

    abstract val courseId: String?

    abstract val isZclResource: Boolean

    abstract val isYgResource: Boolean
}
