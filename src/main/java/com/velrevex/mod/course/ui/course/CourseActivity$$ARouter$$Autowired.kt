/*
 * Fills CourseActivity's courseId and resourceId from the "course_id" and "resource_id" intent
 * extras; either stays null when its extra is absent. It also looks up ARouter's
 * SerializationService.
 */
package com.velrevex.mod.course.ui.course

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CourseActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val activity = target as CourseActivity
        activity.courseId = activity.intent.getStringExtra("course_id")
        activity.resourceId = activity.intent.getStringExtra("resource_id")
    }

}
