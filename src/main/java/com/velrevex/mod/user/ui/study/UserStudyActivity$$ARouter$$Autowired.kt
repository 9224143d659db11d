/*
 * Fills UserStudyActivity.position from the launching intent's "position" int extra. When the
 * extra is absent, the field keeps its current value.
 */
package com.velrevex.mod.user.ui.study

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `UserStudyActivity$$ARouter$$Autowired`: ISyringe {
     private var serializationService: SerializationService? = null

          override fun inject(target: Any) {
          serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
         // The cast throws ClassCastException if target is not a UserStudyActivity.
         val substitute = target as UserStudyActivity
                  substitute.position = substitute.intent.getIntExtra("position", substitute.position)
              }
}
