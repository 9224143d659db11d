/*
 * Fills ShareActivity's routed fields from its launching intent; the target must be a
 * ShareActivity or the cast throws ClassCastException.
 */
package com.velrevex.common.ui.poster

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class ShareActivityInjector : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ShareActivity

        // Keys match the @Autowired names; an absent extra leaves the field null.
        substitute.imgUrl = substitute.intent.getStringExtra("img_url")
        substitute.remarkUrl = substitute.intent.getStringExtra("remark_url")


    }
}
