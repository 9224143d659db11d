/*
 * Fills VipPayActivity's redirect and schemeTag fields from the launching intent's "redirect" and
 * "scheme_tag" string extras, leaving a field null when its extra is absent. inject casts its
 * target straight to VipPayActivity, so any other object fails the cast.
 */
package com.velrevex.mod.pay.ui.vip

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VipPayActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VipPayActivity

        substitute.redirect = substitute.intent.getStringExtra("redirect")

        substitute.schemeTag = substitute.intent.getStringExtra("scheme_tag")

    }
}
