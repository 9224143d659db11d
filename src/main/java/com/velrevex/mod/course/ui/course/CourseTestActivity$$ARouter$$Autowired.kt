/*
 * Copies the "course_id" and "resource_id" string extras from the launching intent into
 * CourseTestActivity's courseId and entryId fields when inject is called with that activity.
 */
package com.velrevex.mod.course.ui.course

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CourseTestActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if target is anything other than a
        // CourseTestActivity.
        val substitute = target as CourseTestActivity
        // getStringExtra returns null when an extra is absent, so either field can end up null.
        substitute.courseId = substitute.getIntent().getStringExtra("course_id")
        substitute.entryId = substitute.getIntent().getStringExtra("resource_id")
    }
}
