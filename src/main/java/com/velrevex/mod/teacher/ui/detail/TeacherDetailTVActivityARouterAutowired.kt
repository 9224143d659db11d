/*
 * Fills the activity's teacherId from the launching intent's "id" string extra after fetching
 * ARouter's SerializationService; the target is cast to TeacherDetailTVActivity, so any other
 * target throws.
 */
package com.velrevex.mod.teacher.ui.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TeacherDetailTVActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val t = target as TeacherDetailTVActivity
        t.teacherId = t.intent.getStringExtra("id")
    }
}
