/*
 * Copies the "book_info" and "coursePay" parcelable extras from a ClickReadBookPayActivity's
 * intent into its fields, as ARouter's generated injector does.
 */
package com.velrevex.mod_clickread.ui.pay

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.velrevex.common.bean.CoursePay
import com.velrevex.common.bean.third.AliBookSimple

class `ClickReadBookPayActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ClickReadBookPayActivity

        substitute.bookInfo = substitute.intent.getParcelableExtra<AliBookSimple>("book_info")
        substitute.courseInfo = substitute.intent.getParcelableExtra<CoursePay>("coursePay")
    }
}
