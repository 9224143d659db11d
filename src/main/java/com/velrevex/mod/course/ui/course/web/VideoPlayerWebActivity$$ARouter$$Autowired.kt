/*
 * Fills VideoPlayerWebActivity.courseId from the launching intent's "course_id" extra when ARouter
 * injects the activity; the cast throws for any other target type.
 */
package com.velrevex.mod.course.ui.course.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `VideoPlayerWebActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VideoPlayerWebActivity
        substitute.courseId = substitute.intent.getStringExtra("course_id")
    }
}
