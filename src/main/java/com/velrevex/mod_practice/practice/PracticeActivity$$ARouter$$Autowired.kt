/*
 * Copies the launch intent's extras into PracticeActivity's public fields, so inject must run
 * before those fields are read. A missing redo_mode keeps the field's current value, while a
 * missing string extra sets its field to null.
 */
package com.velrevex.mod_practice.practice

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PracticeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if target is not a PracticeActivity.
        val substitute = target as PracticeActivity
        substitute.courseId = substitute.intent.getStringExtra("course_id")
        substitute.resourceId = substitute.intent.getStringExtra("resource_id")
        substitute.title = substitute.intent.getStringExtra("title")
        substitute.redoMode = substitute.intent.getBooleanExtra("redo_mode", substitute.redoMode)
        substitute.nianjiId = substitute.intent.getStringExtra("nianji_id")
        substitute.xuekeId = substitute.intent.getStringExtra("xueke_id")
    }
}
