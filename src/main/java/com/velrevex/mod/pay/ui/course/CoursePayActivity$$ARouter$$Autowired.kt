/*
 * Copies the "coursePay" parcelable extra from a CoursePayActivity's intent into its coursePay
 * field, as ARouter's generated injector does.
 */
package com.velrevex.mod.pay.ui.course

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.velrevex.common.bean.CoursePay

class `CoursePayActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CoursePayActivity

        substitute.coursePay = substitute.intent.getParcelableExtra<CoursePay>("coursePay")
    }
}
