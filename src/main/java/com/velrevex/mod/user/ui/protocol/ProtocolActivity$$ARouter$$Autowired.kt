/*
 * Injector that copies the position intent extra into a ProtocolActivity, keeping its current
 * position when the extra is absent.
 */
package com.velrevex.mod.user.ui.protocol

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ProtocolActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // Any target other than a ProtocolActivity fails this cast.
        val substitute = target as ProtocolActivity
        substitute.position = substitute.intent.getIntExtra("position", substitute.position)
    }
}
