/*
 * A missing string extra leaves its field null, and practice_info is read as a Parcelable
 * PracticeInfo. The object passed to inject must be a PracticeCompleteActivity, because the cast
 * throws for any other type.
 */
package com.velrevex.mod_practice.practice.complete

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.velrevex.common.bean.PracticeInfo

// Fills the activity's fields from its intent extras; found by ARouter through this class name
class `PracticeCompleteActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(any: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        var substituteAccessible = any as PracticeCompleteActivity
        substituteAccessible.title = substituteAccessible.intent.getStringExtra("title")
        substituteAccessible.courseId = substituteAccessible.intent.getStringExtra("course_id")
        substituteAccessible.resourceId = substituteAccessible.intent.getStringExtra("resource_id")
        substituteAccessible.practiceInfo =
            substituteAccessible.intent.getParcelableExtra<PracticeInfo>("practice_info")
        // The field's current value, false unless set earlier, is the default, so a missing
        // redo_mode extra leaves it unchanged.
        substituteAccessible.redoMode =
            substituteAccessible.intent.getBooleanExtra("redo_mode",
                substituteAccessible.redoMode)
    }
}
