/*
 * When ARouter injects a SyncCourseActivity, fills its grade, subject, press, year and stage ids
 * from the launching intent's nianji_id, xueke_id, press_id, year_id and xueduan_id string extras
 * (not in the first commit; ARouter's compiler makes this class from the @Autowired fields).
 */
package com.velrevex.mod.course.ui.synchronous

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * THIS IS ACCOMPANIED AUTOWIRED CLASS OF [SyncCourseActivity]
 */
open class `SyncCourseActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute: SyncCourseActivity = target as SyncCourseActivity
        // An absent extra leaves the field null, and the rows then start on their first tag.
        substitute.gradeId = substitute.intent.getStringExtra("nianji_id")
        substitute.subjectId = substitute.intent.getStringExtra("xueke_id")
        substitute.pressId = substitute.intent.getStringExtra("press_id")
        substitute.yearId = substitute.intent.getStringExtra("year_id")
        substitute.stageId = substitute.intent.getStringExtra("xueduan_id")
    }
}
