/*
 * When ARouter injects a SubjectActivity, fills its subjectId from the launching intent's
 * subject_id string extra, and looks up ARouter's SerializationService on each call.
 */
package com.velrevex.mod.course.ui.subject

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * THIS IS ACCOMPANIED AUTOWIRED CLASS OF [SubjectActivity]
 */
open class `SubjectActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute: SubjectActivity = target as SubjectActivity
        // Stays null when the extra is absent; SubjectActivity.initView treats null or empty as an
        // error.
        substitute.subjectId = substitute.intent.getStringExtra("subject_id")
    }
}
