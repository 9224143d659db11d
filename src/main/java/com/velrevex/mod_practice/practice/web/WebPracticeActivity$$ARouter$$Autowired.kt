/*
 * Copies the launching intent's string extras into the public fields of WebPracticeActivity,
 * matching each field to a snake_case key such as course_id.
 */
package com.velrevex.mod_practice.practice.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WebPracticeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService : SerializationService? = null

    /**
     * The target must be a WebPracticeActivity, or the cast throws ClassCastException. An absent
     * extra sets its field to null and overwrites any earlier value. The serialization service
     * lookup runs on every call.
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WebPracticeActivity
        substitute.title = substitute.intent.getStringExtra("title")
        substitute.courseId = substitute.intent.getStringExtra("course_id")
        substitute.catalogId = substitute.intent.getStringExtra("catalog_id")
        substitute.typeId = substitute.intent.getStringExtra("type_id")
        substitute.quantity = substitute.intent.getStringExtra("quantity")
        substitute.reportId = substitute.intent.getStringExtra("report_id")


    }
}
