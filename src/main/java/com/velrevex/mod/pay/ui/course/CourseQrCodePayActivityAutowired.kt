/*
 * Copies the "coursePay" parcelable extra from a CourseQrCodePayActivity's intent into its
 * coursePay field.
 */
package com.velrevex.mod.pay.ui.course

import com.alibaba.android.arouter.facade.service.SerializationService
import com.velrevex.common.bean.CoursePay
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CourseQrCodePayActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type throws ClassCastException.
        val substitute = target as CourseQrCodePayActivity

        substitute.coursePay = substitute.intent.getParcelableExtra<CoursePay>("coursePay")
    }
}
