/*
 * Copies the "book_info" parcelable and the "referer" string extras from a ClickReadActivity's
 * intent into its fields, as ARouter's generated injector does.
 */
package com.velrevex.mod_clickread.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.velrevex.common.bean.third.AliBookSimple

class `ClickReadActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ClickReadActivity

        substitute.bookInfo = substitute.intent.getParcelableExtra<AliBookSimple>("book_info")
        substitute.referer = substitute.intent.extras?.getString("referer", substitute.referer)
    }
}
