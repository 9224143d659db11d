/*
 * Copies the launch intent's extras into PracticeActivity2's @Autowired fields, under the names
 * its annotations give, when ARouter injects the activity. A missing string extra sets its field
 * to null; a missing redo_mode keeps the field's current value.
 */
package com.velrevex.mod_practice.practice

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PracticeActivity2$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PracticeActivity2
        substitute.courseId = substitute.intent.getStringExtra("course_id")
        substitute.catalogId = substitute.intent.getStringExtra("catalog_id")
        substitute.title = substitute.intent.getStringExtra("title")
        substitute.redoMode = substitute.intent.getBooleanExtra("redo_mode", substitute.redoMode)
        substitute.nianjiId = substitute.intent.getStringExtra("nianji_id")
        substitute.xuekeId = substitute.intent.getStringExtra("xueke_id")
    }
}
