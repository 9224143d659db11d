/*
 * Copies the launching intent's course_id and title extras into CoursePracticeActivity2's
 * @Autowired fields, as ARouter's generated injector does.
 */
package com.velrevex.mod_practice.sync

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CoursePracticeActivity2$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CoursePracticeActivity2
        substitute.courseId = substitute.intent.getStringExtra("course_id")
        substitute.title = substitute.intent.getStringExtra("title")
    }
}
