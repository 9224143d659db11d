/*
 * Fills CoursePackageActivity.packageId from the launching intent's "packageId" extra when ARouter
 * injects the activity; the cast throws for any other target type.
 */
package com.velrevex.mod.course.ui.pkg

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `CoursePackageActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CoursePackageActivity
        substitute.packageId = substitute.intent.getStringExtra("packageId")
    }
}
