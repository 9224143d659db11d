/*
 * Fills CourseActivity2's routed fields from the Intent that launched it when ARouter injects the
 * target. Both values are read as string extras.
 */
package com.velrevex.mod.course.ui.course

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CourseActivity2$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if inject is given anything other than a CourseActivity2.
        val substitute = target as CourseActivity2
        substitute.courseId = substitute.intent.getStringExtra("course_id") //课程id
        // The resource_id extra is stored in sourceType. getStringExtra yields null when an extra
        // is absent, so either field can end up null.
        substitute.sourceType = substitute.intent.getStringExtra("resource_id")
    }
}
