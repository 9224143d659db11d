/*
 * When ARouter injects into SettingsActivity, copies the intent's "redirect" string extra into its
 * redirect field, which stays null if the extra is absent.
 */
package com.velrevex.mod.user.ui.setting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SettingsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as SettingsActivity
        target.redirect = target.intent.getStringExtra("redirect")
    }
}
