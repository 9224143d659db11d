/*
 * Injects ARouter route arguments into VipQrCodePayActivity2: it looks up the serialization
 * service, then copies the intent's "redirect" string extra, or null when absent, into the
 * activity's redirect field.
 */
package com.velrevex.mod.pay.ui.vip

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class VipQrCodePayActivity2ARouterAutowired : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VipQrCodePayActivity2

        substitute.redirect = substitute.intent.getStringExtra("redirect")
    }
}
