/*
 * Called by ARouter to fill TeacherDetailActivity.teacherId from the launching intent before the
 * screen uses it.
 */
package com.velrevex.mod.teacher.ui.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TeacherDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
                ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as TeacherDetailActivity

        // Reads the string extra "id"; if it is absent, teacherId stays null.
        substitute.teacherId = substitute.intent.getStringExtra("id")

    }
}
