/*
 * Copies the intro image list from the launching intent's intro_list extra into
 * CourseIntroHorActivity.introList; inject must receive that activity, because the cast throws for
 * any other target.
 */
package com.velrevex.mod.course.ui.course.intro

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.velrevex.common.bean.CourseDetail

class `CourseIntroHorActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CourseIntroHorActivity

        // A missing extra gives null, and the cast does not check the element type.
        substitute.introList =
            substitute.intent.getSerializableExtra("intro_list") as ArrayList<CourseDetail.IntroImg>?

    }
}
